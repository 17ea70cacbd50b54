package com.talnora.fpl.ita.secu.bw.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;

import com.alremex.ta.security.blackandwhite.BlackAndWhiteAPIManager;
import com.talnora.fpl.ita.secu.bw.client.channel.ChannelType;
import com.talnora.fpl.ita.secu.bw.client.channel.CipherSuite;
import com.talnora.fpl.ita.secu.bw.client.channel.HandshakeChannel;
import com.talnora.fpl.ita.secu.bw.client.channel.HandshakeListener;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.AuthenticationFailedException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.ChannelNotFoundException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.SecureBaseException;
import com.talnora.fpl.ita.secu.bw.client.channel.keys.FastChannelParameters;
import com.talnora.fpl.ita.secu.bw.client.channel.keys.KeyBundle;
import com.talnora.fpl.ita.secu.bw.client.channel.keys.KeyBundleBuilder;
import com.talnora.fpl.ita.secu.bw.client.crypto.Counter;
import com.talnora.fpl.ita.secu.bw.client.crypto.KeyFactory;
import com.talnora.fpl.ita.secu.bw.client.crypto.algorithm.AlgorithmId;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.InvalidCryptoArgumentException;
import com.talnora.fpl.ita.secu.bw.client.crypto.key.KeyUsage;
import com.talnora.fpl.ita.secu.bw.client.exceptions.BlackAndWhiteAlreadyLoadedException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.InitPhaseCompromisedException;
import com.talnora.fpl.ita.secu.bw.client.safe.Safe2;
import com.talnora.fpl.ita.secu.bw.client.safe.SafeListener;
import com.talnora.fpl.ita.secu.bw.client.safe.SafeState;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeBaseException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeIllegalOperationException;
import com.talnora.fpl.ita.secu.bw.client.safe.keytype.SafeType;
import com.talnora.fpl.ita.secu.bw.client.services.BlackWhiteLoaderJobService;
import com.talnora.fpl.ita.secu.bw.client.services.BlackWhiteLoaderService;
import com.talnora.fpl.ita.secu.bw.client.services.IsolatedService;
import com.talnora.fpl.ita.secu.bw.client.trc.TRCUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The jobs of the Black&White client in the running app. */
@RunWith(RobolectricTestRunner.class)
public class BlackWhiteJobsTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Listener callbacks in the order they arrive, compared as a whole list afterwards.
   */
  private final List<String> calls = new ArrayList<>();

  /** The SDK's state is process-wide; this puts it back to the given step. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void state(String name) throws Exception {
    // BWState is reached by its binary name because it isn't visible from here; the name must
    // match a constant or valueOf throws IllegalArgumentException.
    Class type = Class.forName(BlackWhiteAPI.class.getName() + "$BWState");
    // internalState is static, so without this one test's state carries into the next.
    ReflectionHelpers.setStaticField(BlackWhiteAPI.class, "internalState", Enum.valueOf(type, name));
  }

  /**
   * Load must come before initialize, and both start from NOT_LOADED.
   */
  private void initialized() throws Exception {
    state("NOT_LOADED");
    assertTrue(BlackWhiteAPI.loadNativeLibrary(app));
    assertTrue(BlackWhiteAPI.initialize(app));
  }

  @Test
  public void bootBroadcastSchedulesTheJobThatLoadsTheLibrary() throws Exception {
    state("NOT_LOADED");
    shadowOf(app).grantPermissions("android.permission.RECEIVE_BOOT_COMPLETED");
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    // Receivers run on the main looper, so it is drained before the scheduled job is looked up.
    shadowOf(Looper.getMainLooper()).idle();
    // 0 is the job id the receiver schedules.
    JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(0);
    assertEquals(BlackWhiteLoaderJobService.class.getName(), job.getService().getClassName());

    // onStartJob returning false tells the scheduler the work already finished; the null
    // parameters are not needed for the load.
    assertFalse(Robolectric.setupService(BlackWhiteLoaderJobService.class).onStartJob(null));
    assertTrue(BlackWhiteAPI.isLoaded());
    // A second load throws instead of loading again.
    assertThrows(BlackAndWhiteAlreadyLoadedException.class, () -> BlackWhiteAPI.loadNativeLibrary(app));

    // Below API 26 the receiver starts the loader service instead.
    state("NOT_LOADED");
    // Creating the service is enough to load the library.
    Robolectric.setupService(BlackWhiteLoaderService.class);
    assertTrue(BlackWhiteAPI.isLoaded());
  }

  @Test
  public void isolatedServiceGivesTrcItsStatus() throws Exception {
    File status = File.createTempFile("status", "");
    // The %d is filled with the process id, so the file written below is the one read for this
    // process.
    String pattern = status.getPath() + "%d";
    Files.write(new File(String.format(pattern, Process.myPid())).toPath(), "a magisk\nmagisk b\n".getBytes());
    // The first string is the path pattern, the second the text that the file's lines contain.
    TRCUtils.setIsolatedServiceStrings(new String[] {pattern, "magisk"});
    // The system creates the isolated service from the app's intent and hands its binder back.
    Intent intent = new Intent(app, IsolatedService.class)
        .putExtra("isolatedServiceStrings", TRCUtils.getIsolatedServiceStrings());
    IBinder binder = Robolectric.setupService(IsolatedService.class).onBind(intent);
    // Makes bindService on this component hand back the binder from onBind, in process.
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IsolatedService.class), binder);

    BlackWhiteAPI.bindIsolatedService(app);
    // The connection callback arrives on the main looper, so it is drained before mRes is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(TRCUtils.BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__DETECTED,
        (int) ReflectionHelpers.getStaticField(TRCUtils.class, "mRes"));
  }

  @Test
  public void initializeAfterLoad() throws Exception {
    initialized();
    assertTrue(BlackWhiteAPI.isInitialized());
  }

  @Test
  public void sessionGeneratesOrImportsKeys() throws Exception {
    initialized();
    KeyFactory session = BlackWhiteAPI.getSession();
    // A null key generates a fresh key; 32 bytes import a 256-bit key.
    Counter generated = session.createKey(AlgorithmId.AES_256, 256, false, KeyUsage.ENCRYPTION, null);
    Counter imported = session.createKey(AlgorithmId.AES_256, 256, false, KeyUsage.ENCRYPTION, new byte[32]);
    assertNotEquals(generated.getValue(), imported.getValue());
    // A null algorithm or a null usage is rejected.
    assertThrows(InvalidCryptoArgumentException.class,
        () -> session.createKey(null, 256, false, KeyUsage.ENCRYPTION, null));
    assertThrows(InvalidCryptoArgumentException.class,
        () -> session.createKey(AlgorithmId.AES_256, 256, false, null, null));
  }

  /**
   * Both channel ends import the same key bytes, so only their roles differ.
   */
  private KeyBundle bundle(byte[] key) throws Exception {
    Counter counter = BlackWhiteAPI.getSession().createKey(AlgorithmId.AES_256, 256, false, KeyUsage.ENCRYPTION, key);
    return new KeyBundleBuilder()
        .addSuite(CipherSuite.BW__FAST__KDF2__AES_CBC_PKCS7__HMAC__SHA256, new FastChannelParameters(counter))
        .build();
  }

  @Test
  public void channelHandshakesAndTalksToItsPeer() throws Exception {
    initialized();
    byte[] key = new byte[32];
    key[0] = 7;
    HandshakeChannel channel = BlackWhiteAPI.createCryptoProvider(bundle(key));
    channel.startHandshake(new HandshakeListener() {
      public void onReady() { calls.add("ready"); }
      public void onReady(byte[] lastMessage) { calls.add("ready+"); }
      public void onContinueHandshake(byte[] message) { calls.add("continue"); }
      public void onError(SecureBaseException e) { calls.add("error"); }
    });
    // The fast suite needs no message exchange: onReady without a message fires at once, inside
    // startHandshake.
    assertEquals(List.of("ready"), calls);

    // The server side: the same key imported again, in the SLAVE role.
    SecureChannel peer = new SecureChannel(bundle(key), ChannelType.SLAVE);
    byte[] request = channel.encrypt("request".getBytes());
    assertEquals("request", new String(peer.decrypt(request)));
    assertEquals("response", new String(channel.decrypt(peer.encrypt("response".getBytes()))));

    // Flipping one bit inside the encrypted message must fail authentication; index 20 lies within
    // it, as it is longer than the 7 plain bytes.
    request[20] ^= 1;
    assertThrows(AuthenticationFailedException.class, () -> peer.decrypt(request));
    // While another call holds the shared lock, close waits for it before disposing the channel.
    Thread closing = new Thread(channel::close);
    // Holding the shared lock keeps close from finishing. join(200) only waits, so if close
    // finishes within it, the assertion fails.
    synchronized (BlackWhiteAPI.lock) {
      closing.start();
      closing.join(200);
      assertTrue("close ran while the lock was held", closing.isAlive());
    }
    closing.join();
    // Once closed, the channel is no longer found by later calls.
    assertThrows(ChannelNotFoundException.class, () -> channel.encrypt(new byte[1]));
  }

  @Test
  public void safeOpensEncryptsReopensAndResets() throws Exception {
    initialized();
    SafeListener listener = new SafeListener() {
      public void onReady(Safe2 safe) { calls.add("ready"); }
      public void onNotReady(Safe2 safe) { calls.add("notReady"); }
      public void onExpired(Safe2 safe) { calls.add("expired"); }
      public void onBlocked(Safe2 safe) { calls.add("blocked"); }
      public void onUnexpectedError(Safe2 safe, SafeBaseException e) { calls.add("error"); }
    };
    // The same type and name "jobs" open the same safe, so a second instance decrypts what the
    // first encrypted.
    Safe2 safe = BlackWhiteAPI.getSafeInstance(listener, SafeType.SEED_KEYSTORE_BASED_SAFE, "jobs");
    assertEquals(SafeState.READY, safe.getState());
    byte[] sealed = safe.encrypt("secret".getBytes());

    SafeAPI reopened = (SafeAPI) BlackWhiteAPI.getSafeInstance(listener, SafeType.SEED_KEYSTORE_BASED_SAFE, "jobs");
    assertEquals("secret", new String(reopened.decrypt(sealed)));
    // Disposing one instance takes it to INITIALIZED, with no listener callback.
    reopened.dispose();
    assertEquals(SafeState.INITIALIZED, reopened.getState());

    safe.removeListener(listener);
    // Removing the listener takes the safe to NOT_READY and sends it onNotReady; the two earlier
    // "ready" calls came from the two getSafeInstance calls.
    assertEquals(SafeState.NOT_READY, safe.getState());
    assertEquals(List.of("ready", "ready", "notReady"), calls);
    SafeIllegalOperationException e = assertThrows(SafeIllegalOperationException.class, () -> safe.encrypt(sealed));
    // The error message names the WRAP operation that was refused.
    assertTrue(e.getMessage().contains(" WRAP "));

    // As SafeTAv1 opens it.
    Safe2 sdkSafe = BlackAndWhiteAPIManager.initSafeAPI();
    // A round trip shows the safe opened this way is ready.
    assertEquals("x", new String(sdkSafe.decrypt(sdkSafe.encrypt("x".getBytes()))));
  }

  @Test
  public void panicCodesAndInfo() throws Exception {
    initialized();
    assertNotNull(BlackWhiteAPI.getKeyIds());
    // getInfo returns the registry instance itself.
    assertSame(PanicRegistry.instance, BlackWhiteAPI.getInfo());
    // 32 lowercase hex characters, that is 16 bytes.
    assertTrue(BlackWhiteAPI.readKeyString().matches("[0-9a-f]{32}"));
    assertTrue(BlackWhiteAPI.verifyNative());

    // A failed start leaves the library without panic codes.
    state("LOADED");
    // A null context makes initialize fail from LOADED, and after that the panic codes are
    // unavailable.
    assertFalse(BlackWhiteAPI.initialize(null));
    assertThrows(InitPhaseCompromisedException.class, BlackWhiteAPI::getKeyIds);
  }
}
