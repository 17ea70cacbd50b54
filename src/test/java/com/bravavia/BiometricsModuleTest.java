package com.bravavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.FingerprintSensor;

import java.util.function.Consumer;

import mobi.ixrito.mobile.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;

import testing.AppHost;
import testing.TestPromise;

/** The "Biometrics" module the running app created, with MainActivity current and the prompt answered by the sensor. */
@RunWith(RobolectricTestRunner.class)
public class BiometricsModuleTest {
  private ActivityController<MainActivity> controller;
  private MainActivity activity;
  private BiometricsModule module;
  private SharedPreferences prefs;

  @Before
  public void setUp() {
    // The module needs a current activity to show its prompt on.
    controller = AppHost.startActivity();
    activity = controller.get();
    module = AppHost.module("Biometrics");
    // This is the prefs file the module writes to, read here to check what it stores.
    prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SgBiometricPrefs", Context.MODE_PRIVATE);
  }

  private static void idle() {
    // Runs the queued main-looper tasks, where the prompt is shown and its callbacks settle
    // promises.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Makes the call, lets the prompt show, then answers it. */
  private TestPromise call(Consumer<TestPromise> call, Consumer<MainActivity> answer) {
    TestPromise promise = new TestPromise();
    call.accept(promise);
    // Idle first so the prompt exists before it is answered, then idle again so the callback can
    // settle the promise.
    idle();
    answer.accept(activity);
    idle();
    return promise;
  }

  @Test
  public void tokenSavedComesBackFromAuthenticate() {
    TestPromise saved = call(p -> module.saveToken("token-1", p), FingerprintSensor::recognise);
    assertEquals(Boolean.TRUE, saved.value);
    // The stored token is not the plain string, and its IV is saved next to it.
    assertNotEquals("token-1", prefs.getString("tokenBio", null));
    assertNotNull(prefs.getString("encryptionIv", null));

    // authenticate resolves with the plain token saved above.
    assertEquals("token-1", call(module::authenticate, FingerprintSensor::recognise).value);
  }

  @Test
  public void tokensSavedByProfileComeBackForTheirId() {
    // Both profiles share the same prefs keys, and each id still gets back its own token.
    call(p -> module.saveTokenByProfileId("token-a", "A", p), FingerprintSensor::recognise);
    call(p -> module.saveTokenByProfileId("token-b", "B", p), FingerprintSensor::recognise);

    assertEquals("token-a", call(p -> module.authenticateByProfileId("A", p), FingerprintSensor::recognise).value);
    assertEquals("token-b", call(p -> module.authenticateByProfileId("B", p), FingerprintSensor::recognise).value);
  }

  @Test
  public void promptErrorsRejectAndFailedAttemptWaits() {
    TestPromise promise = call(p -> module.saveToken("token-1", p), FingerprintSensor::notRecognise);
    // A failed match keeps the prompt open; only the negative button settles it, as "cancelled".
    assertFalse("a failed attempt keeps the prompt open", promise.isSettled());
    FingerprintSensor.pressNegativeButton(activity);
    idle();
    assertEquals("cancelled", promise.code);

    promise = call(p -> module.saveToken("token-1", p),
        a -> FingerprintSensor.error(a, BiometricPrompt.ERROR_LOCKOUT, "Too many attempts"));
    // A prompt error rejects with "failure" and its message, and nothing is stored.
    assertEquals("failure", promise.code);
    assertEquals("Too many attempts", promise.message);
    assertFalse(prefs.contains("tokenBio"));

    // With the activity destroyed there is none current, so saveToken fails with no prompt shown.
    controller.pause().stop().destroy();
    promise = call(p -> module.saveToken("token-1", p), a -> { });
    assertEquals("no current activity", "failure", promise.code);
  }

  @Test
  public void afterDeleteTokenNoTokenIsRead() {
    call(p -> module.saveToken("token-1", p), FingerprintSensor::recognise);
    TestPromise deleted = new TestPromise();
    module.deleteToken(deleted);
    assertEquals(Boolean.TRUE, deleted.value);
    // Both the token and its IV are removed.
    assertFalse(prefs.contains("tokenBio") || prefs.contains("encryptionIv"));

    TestPromise read = new TestPromise();
    module.authenticate(read);
    assertNotNull("the key is gone, so no decrypt cipher is made", read.error);
  }

  @Test
  public void deleteTokenByProfileIdRemovesOnlyThatEntry() {
    call(p -> module.saveTokenByProfileId("token-a", "A", p), FingerprintSensor::recognise);
    call(p -> module.saveTokenByProfileId("token-b", "B", p), FingerprintSensor::recognise);
    TestPromise deleted = new TestPromise();
    module.deleteTokenByProfileId("A", deleted);
    assertEquals(Boolean.TRUE, deleted.value);

    // No "A:" entry is left in either value, and B's token still reads back.
    assertFalse(prefs.getString("tokenBio", "").contains("A:"));
    assertFalse(prefs.getString("encryptionIv", "").contains("A:"));
    assertEquals("token-b", call(p -> module.authenticateByProfileId("B", p), FingerprintSensor::recognise).value);
  }

  @Test
  public void capabilities() {
    TestPromise type = new TestPromise();
    module.biometricSupportedType(type);
    // These are fixed answers on Android, whatever the device.
    assertEquals("ANDROID_BIOMETRIC", type.value);
    TestPromise database = new TestPromise();
    module.getBioHashDatabase(database);
    assertEquals("ANDROID", database.value);

    // USE_BIOMETRIC is a normal permission: a device grants the manifest's at install, Robolectric does not.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_BIOMETRIC);
    TestPromise available = new TestPromise();
    module.biometryAvailability(available);
    assertEquals(Boolean.TRUE, available.value);
    // With the permission granted, the model set here still makes availability false.
    ShadowBuild.setModel("HD1905");
    TestPromise listedModel = new TestPromise();
    module.biometryAvailability(listedModel);
    assertEquals(Boolean.FALSE, listedModel.value);
    // Setting a model that is not on the list first makes the permission the only reason for false
    // below.
    ShadowBuild.setModel("Pixel 8");
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.USE_BIOMETRIC);
    TestPromise denied = new TestPromise();
    module.biometryAvailability(denied);
    assertEquals(Boolean.FALSE, denied.value);

    TestPromise registered = new TestPromise();
    module.biometryRegistred(registered);
    assertEquals(Boolean.TRUE, registered.value);
    ShadowBiometricManager manager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
    // With no usable hardware, biometryRegistred still resolves true.
    manager.setCanAuthenticate(false);
    TestPromise noHardware = new TestPromise();
    module.biometryRegistred(noHardware);
    assertEquals("only \"none enrolled\" resolves false", Boolean.TRUE, noHardware.value);
    // The shadow hands back a non-zero authenticator type as canAuthenticate's status.
    manager.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);
    TestPromise noneEnrolled = new TestPromise();
    module.biometryRegistred(noneEnrolled);
    // Only the none-enrolled status resolves false.
    assertEquals(Boolean.FALSE, noneEnrolled.value);
  }
}
