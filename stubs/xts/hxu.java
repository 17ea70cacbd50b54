// Stand-in for the safe entry points of bw-api-client-android that SafeAPI extends (see README).
// Opening a safe derives its data key from the keystore key under the safe's alias: an RSA
// signature (deterministic, PKCS#1 v1.5) over the alias and safe type, hashed with SHA-256. So data
// encrypted by a safe decrypts again when a safe is reopened under the same alias, for as long as
// that keystore key exists. Data is sealed with AES-256-GCM, a random IV in front.
package xts;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import bwnative.Library;

public class hxu {
  private static final int IV = 12;
  private static final int TAG = 16;

  // Registered classes: validation, data, protocol, wrapped, keystore, operation, base, config.
  private static volatile Class<?>[] errors = new Class<?>[8];
  private static final Map<Long, OpenSafe> safes = new ConcurrentHashMap<>();
  private static final AtomicLong nextHandle = new AtomicLong();

  private static final class OpenSafe {
    final SecretKeySpec key;
    volatile boolean active;

    OpenSafe(SecretKeySpec key) {
      this.key = key;
    }
  }

  protected static void srg(Class<?> type0, Class<?> type1, Class<?> type2, Class<?> type3, Class<?> type4,
      Class<?> type5, Class<?> type6, Class<?> type7, int number8, int number9, int number10, byte[] data11,
      boolean flag12, byte[] data13, int number14) {
    errors = new Class<?>[] {type0, type1, type2, type3, type4, type5, type6, type7};
  }

  /** Opens the safe of the alias and returns its handle. */
  protected static long rxd(String alias, Object panicManager, int safeType, Method panicMethod, int number4,
      int number5, int number6, byte[] data7, int number8, int number9) {
    try {
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
      PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, null);
      if (privateKey == null) {
        throw Library.throwNew(errors[4], "Alias not found: " + alias);
      }
      Signature signature = Signature.getInstance("SHA256withRSA");
      signature.initSign(privateKey);
      signature.update((alias + "/" + safeType).getBytes(StandardCharsets.UTF_8));
      byte[] key = MessageDigest.getInstance("SHA-256").digest(signature.sign());
      long handle = nextHandle.incrementAndGet();
      safes.put(handle, new OpenSafe(new SecretKeySpec(key, "AES")));
      return handle;
    } catch (GeneralSecurityException | java.io.IOException e) {
      throw Library.throwNew(errors[4], "Safe key unavailable: " + e);
    }
  }

  /** Activates an opened safe. */
  protected static void llk(long handle, boolean flag1, int number2, boolean flag3, int number4, byte[] data5,
      int number6, boolean flag7, int number8) {
    find(handle).active = true;
  }

  /** Decrypts what pny encrypted. */
  protected static byte[] ays(long handle, byte[] data, boolean flag2, int number3, int number4, boolean flag5,
      int number6, boolean flag7, byte[] data8, boolean flag9, byte[] data10) {
    OpenSafe safe = active(handle);
    if (data == null || data.length < IV + TAG) {
      throw Library.throwNew(errors[1], "Encrypted data is too short");
    }
    try {
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      cipher.init(Cipher.DECRYPT_MODE, safe.key, new GCMParameterSpec(TAG * 8, data, 0, IV));
      return cipher.doFinal(data, IV, data.length - IV);
    } catch (GeneralSecurityException e) {
      throw Library.throwNew(errors[1], "Data can't be decrypted: " + e);
    }
  }

  /** Encrypts with the safe's key: IV, then ciphertext and tag. */
  protected static byte[] pny(long handle, byte[] data, boolean flag2, boolean flag3, int number4, int number5,
      byte[] data6, int number7, boolean flag8, int number9) {
    OpenSafe safe = active(handle);
    if (data == null) {
      throw Library.throwNew(errors[0], "No data to encrypt");
    }
    try {
      byte[] iv = new byte[IV];
      new SecureRandom().nextBytes(iv);
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      cipher.init(Cipher.ENCRYPT_MODE, safe.key, new GCMParameterSpec(TAG * 8, iv));
      byte[] sealed = cipher.doFinal(data);
      byte[] out = Arrays.copyOf(iv, IV + sealed.length);
      System.arraycopy(sealed, 0, out, IV, sealed.length);
      return out;
    } catch (GeneralSecurityException e) {
      throw Library.throwNew(errors[5], "Data can't be encrypted: " + e);
    }
  }

  /** Releases a safe. */
  protected static void wgh(long handle, int number1, byte[] data2, byte[] data3, byte[] data4, int number5) {
    safes.remove(handle);
  }

  private static OpenSafe find(long handle) {
    OpenSafe safe = safes.get(handle);
    if (safe == null) {
      throw Library.throwNew(errors[5], "Unknown safe " + handle);
    }
    return safe;
  }

  private static OpenSafe active(long handle) {
    OpenSafe safe = find(handle);
    if (!safe.active) {
      throw Library.throwNew(errors[2], "The safe is not activated");
    }
    return safe;
  }
}
