// Stand-in for the secure channel entry points of bw-api-client-android that SecureChannel extends
// (see README). It runs the suite CipherSuite names (id 1): KDF2 with SHA-256 derives, from the
// bundle's key and context, an AES-256 and an HMAC-SHA256 key for each direction. A message is
// IV, AES-CBC-PKCS7 ciphertext, then the HMAC of both. A MASTER channel sends with the first pair
// and a SLAVE with the second, so each decrypts what the other encrypts. The suite shares its key
// beforehand, so a new channel is READY with no handshake message.
package securechannel;

import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.EncodingException;
import com.talnora.fpl.ita.secu.bw.client.channel.keys.KeyBundle;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import bwnative.Library;

public class NativeSecureChannel {
  private static final int SUITE = 1;
  private static final int IV = 16;
  private static final int MAC = 32;

  // Registered classes, in nativeRegisterExceptions' order.
  private static volatile Class<?>[] errors = new Class<?>[12];
  private static final int AUTHENTICATION = 1, INTERNAL = 3, INVALID_ARGUMENT = 4, STATE = 6, ENCODING = 7,
      OPERATION = 8, POOL = 10;
  private static final Map<Long, byte[][]> channels = new ConcurrentHashMap<>();
  private static final AtomicLong nextHandle = new AtomicLong();

  protected static void nativeRegisterExceptions(Class<?>... types) {
    errors = types.clone();
  }

  /** The key exchange of the suite: it checks that the bundle names the suite and a live key. */
  public static void processHandshake(KeyBundle bundle, byte[] context) throws EncodingException {
    if (context == null) {
      throw Library.throwNew(errors[INVALID_ARGUMENT], "no context");
    }
    suiteKey(bundle.getKeysById());
  }

  protected static long nativeCreate(Map<Integer, byte[]> keysById, byte[] context, int channelType,
      byte[] data3, boolean flag4, int number5, long value6, long value7, byte[] data8, byte[] data9, int number10) {
    byte[] key = suiteKey(keysById);
    if (channelType != 0 && channelType != 1) {
      throw Library.throwNew(errors[INTERNAL], "the secure channel type " + channelType + " is not supported");
    }
    byte[] keys = kdf2(key, context, 128);
    // MASTER sends with keys 0 and 1 and receives with 2 and 3; SLAVE the reverse.
    int send = channelType == 1 ? 0 : 64;
    int receive = 64 - send;
    byte[][] channel = {Arrays.copyOfRange(keys, send, send + 32), Arrays.copyOfRange(keys, send + 32, send + 64),
        Arrays.copyOfRange(keys, receive, receive + 32), Arrays.copyOfRange(keys, receive + 32, receive + 64)};
    long handle = nextHandle.incrementAndGet();
    channels.put(handle, channel);
    return handle;
  }

  /** Replaces the key behind each handle the bundle names with the given key bytes. */
  protected static void nativeLoadKeys(Map<Integer, byte[]> keysById, byte[] keysData, long value2, boolean flag3,
      boolean flag4, boolean flag5, long value6, int number7, byte[] data8, long value9, byte[] data10) {
    if (keysData == null || keysData.length == 0) {
      throw Library.throwNew(errors[INVALID_ARGUMENT], "no key data");
    }
    suiteKey(keysById);
    Library.replaceKey(ByteBuffer.wrap(keysById.get(SUITE)).getInt(), keysData.clone());
  }

  protected static byte[] nativeEncrypt(long handle, byte[] data, long value2, byte[] data3, byte[] data4,
      long value5, int number6, byte[] data7, long value8) {
    byte[][] channel = find(handle);
    if (data == null) {
      throw Library.throwNew(errors[INVALID_ARGUMENT], "no data");
    }
    try {
      byte[] iv = new byte[IV];
      new SecureRandom().nextBytes(iv);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(channel[0], "AES"), new IvParameterSpec(iv));
      byte[] encrypted = cipher.doFinal(data);
      byte[] out = Arrays.copyOf(iv, IV + encrypted.length + MAC);
      System.arraycopy(encrypted, 0, out, IV, encrypted.length);
      System.arraycopy(mac(channel[1], out, IV + encrypted.length), 0, out, IV + encrypted.length, MAC);
      return out;
    } catch (GeneralSecurityException e) {
      throw Library.throwNew(errors[INTERNAL], e.toString());
    }
  }

  protected static byte[] nativeDecrypt(long handle, byte[] data, byte[] data2, int number3, long value4,
      long value5, boolean flag6, boolean flag7, byte[] data8, int number9) {
    byte[][] channel = find(handle);
    if (data == null || data.length < IV + 16 + MAC || (data.length - IV - MAC) % 16 != 0) {
      throw Library.throwNew(errors[INVALID_ARGUMENT], "not an encrypted message");
    }
    int end = data.length - MAC;
    if (!MessageDigest.isEqual(mac(channel[3], data, end), Arrays.copyOfRange(data, end, data.length))) {
      throw Library.throwNew(errors[AUTHENTICATION], "message signature mismatch");
    }
    try {
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(channel[2], "AES"), new IvParameterSpec(data, 0, IV));
      return cipher.doFinal(data, IV, end - IV);
    } catch (GeneralSecurityException e) {
      throw Library.throwNew(errors[ENCODING], e.toString());
    }
  }

  protected static void nativeDispose(long handle, long value1) {
    channels.remove(handle);
  }

  protected static boolean nativeIsReady(long handle, byte[] data1, int number2, byte[] data3, byte[] data4,
      boolean flag5, boolean flag6, byte[] data7, boolean flag8, byte[] data9) {
    find(handle);
    return true;
  }

  protected static boolean nativeIsWaiting(long handle, int number1, boolean flag2, byte[] data3, byte[] data4,
      byte[] data5, boolean flag6, boolean flag7, boolean flag8) {
    find(handle);
    return false;
  }

  protected static boolean nativeHasPayload(long handle, boolean flag1, int number2, byte[] data3, long value4) {
    find(handle);
    return false;
  }

  protected static byte[] nativeGetPayload(long handle, long value1, byte[] data2) {
    find(handle);
    throw Library.throwNew(errors[OPERATION], "the channel has no payload");
  }

  private static byte[][] find(long handle) {
    byte[][] channel = channels.get(handle);
    if (channel == null) {
      throw Library.throwNew(errors[POOL], "unknown channel " + handle);
    }
    return channel;
  }

  /** The key of the suite's parameters: a key handle, encoded on four bytes. */
  private static byte[] suiteKey(Map<Integer, byte[]> keysById) {
    for (Integer id : keysById.keySet()) {
      if (id == null || id != SUITE) {
        throw Library.throwNew(errors[STATE], String.valueOf(id));
      }
    }
    byte[] parameters = keysById.get(SUITE);
    if (parameters == null || parameters.length != 4) {
      throw Library.throwNew(errors[INVALID_ARGUMENT], "no key for the suite");
    }
    byte[] key = Library.key(ByteBuffer.wrap(parameters).getInt());
    if (key == null) {
      throw Library.throwNew(errors[INVALID_ARGUMENT], "unknown key");
    }
    return key;
  }

  /** KDF2 (ISO 18033-2) with SHA-256: hashes of secret, 32-bit counter from 1, and other info. */
  private static byte[] kdf2(byte[] secret, byte[] otherInfo, int length) {
    try {
      MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
      byte[] out = new byte[length];
      for (int counter = 1, done = 0; done < length; counter++, done += 32) {
        sha256.update(secret);
        sha256.update(ByteBuffer.allocate(4).putInt(counter).array());
        if (otherInfo != null) {
          sha256.update(otherInfo);
        }
        byte[] block = sha256.digest();
        System.arraycopy(block, 0, out, done, Math.min(32, length - done));
      }
      return out;
    } catch (GeneralSecurityException e) {
      throw Library.throwNew(errors[INTERNAL], e.toString());
    }
  }

  private static byte[] mac(byte[] key, byte[] data, int length) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(key, "HmacSHA256"));
      mac.update(data, 0, length);
      return mac.doFinal();
    } catch (GeneralSecurityException e) {
      throw Library.throwNew(errors[INTERNAL], e.toString());
    }
  }
}
