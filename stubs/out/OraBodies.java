// Stand-in for the bodies that bw-api-client-android gives three of out.ora's native methods (see
// README): ard registers the crypto exception classes, qoz generates a secret key and dvr imports
// one, both into the library's key registry, returning its handle. ora itself stays as it is; the
// tests' Robolectric shadow of ora (testing.ShadowOra) binds the three natives to these bodies, as
// loading the real library would.
package out;

import java.security.SecureRandom;

import bwnative.Library;

public final class OraBodies {
  // Registered classes: crypto, state, invalid argument, key, signature, hash, derivation,
  // encryption, algorithm, logger holder.
  private static volatile Class<?>[] errors = new Class<?>[10];

  private OraBodies() {
  }

  public static void ard(Class type0, Class type1, Class type2, Class type3, Class type4, Class type5, Class type6,
      Class type7, Class type8, Class type9) {
    errors = new Class<?>[] {type0, type1, type2, type3, type4, type5, type6, type7, type8, type9};
  }

  /** Generates a secret key of the given size in bits. */
  public static long qoz(byte algorithm, int size, long usage, boolean exportable, long value4, byte[] data5,
      byte[] data6, long value7, long value8, byte[] data9, boolean flag10) {
    checkSecretKey(algorithm, size);
    byte[] key = new byte[size / 8];
    new SecureRandom().nextBytes(key);
    return Library.putKey(key);
  }

  /** Imports the given bytes as a secret key of the given size in bits. */
  public static long dvr(byte algorithm, int size, long usage, boolean exportable, byte[] data, byte[] data5,
      long value6, boolean flag7) {
    checkSecretKey(algorithm, size);
    if (data.length * 8 != size) {
      throw Library.throwNew(errors[3], "key data is not " + size + " bits long");
    }
    return Library.putKey(data.clone());
  }

  // Secret key algorithms: AES (0x03, 0x06, 0x07, 0x15), HMAC-SHA256 (0x18) and KDF2-SHA256 (0x19).
  private static void checkSecretKey(byte algorithm, int size) {
    switch (algorithm) {
      case 0x03: case 0x06: case 0x07: case 0x15: case 0x18: case 0x19:
        break;
      default:
        throw Library.throwNew(errors[8], "not a secret key algorithm: " + algorithm);
    }
    if (size <= 0 || size % 8 != 0) {
      throw Library.throwNew(errors[3], "invalid key size " + size);
    }
  }
}
