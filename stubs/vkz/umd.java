// Stand-in for the native entry points of bw-api-client-android that BlackWhiteAPI extends (see
// README): start-up, the liveness answer and the key string.
package vkz;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import bwnative.Library;

public class umd {
  private static String keyString;

  /** Starts the library; it needs the library loaded and an application context. */
  protected static boolean zid(Context context, byte[] data1, int number2, byte[] data3, int number4) {
    if (!Library.loaded || context == null) {
      return false;
    }
    Library.started = true;
    return true;
  }

  /** Answers whether the library is loaded and started. */
  protected static boolean rzh(int number0, boolean flag1, int number2, int number3, int number4) {
    return Library.loaded && Library.started;
  }

  /** The library's key string: 16 random bytes drawn once per process, in hex. */
  protected static byte[] dnf(int number0, byte[] data1, int number2, int number3, boolean flag4, boolean flag5,
      int number6) {
    if (!Library.loaded) {
      throw new UnsatisfiedLinkError(Library.NAME + " is not loaded");
    }
    synchronized (umd.class) {
      if (keyString == null) {
        byte[] random = new byte[16];
        new SecureRandom().nextBytes(random);
        StringBuilder hex = new StringBuilder();
        for (byte b : random) {
          hex.append(String.format("%02x", b));
        }
        keyString = hex.toString();
      }
      return keyString.getBytes(StandardCharsets.UTF_8);
    }
  }
}
