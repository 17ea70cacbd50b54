/*
 * Generates 16 random bytes from a SecureRandom whose algorithm name comes from decode, and
 * returns them Base64-encoded by CryptoEngineComponent. A monitoring event is created first. When
 * the algorithm is unavailable, the event is marked failed with the exception message and a second
 * decoded string is returned. decode maps reversed input codes through ALPHABET under
 * AlphabetState.lock. Because USE_BYTES is true, its byte branch is the one taken.
 */
package com.ta.android.business.trc.detector;

import android.graphics.Color;
import android.util.Base64;
import android.view.ViewConfiguration;

import strings.decoder.state.AlphabetState;

import com.ta.android.business.cec.CryptoEngineComponent;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

public class TrsIdDetector extends ADetector implements IDetector {

  private static int rotationIndex;
  private final static boolean USE_BYTES = true;
  private static int counter = 1;

  private final static char ALPHABET[] = {};

  private final static boolean USE_CHARS = true;

  /**
   * Subtracted from every entry read from ALPHABET.
   */
  private final static int CHAR_OFFSET = 71;

  // Characters are read in reverse order and mapped through ALPHABET
  private static String decode(final String chars, final String bytes, final int[] codes, final int offset) {
    // getBytes with a charset name can throw a checked UnsupportedEncodingException. This and any
    // other failure are rethrown unchecked through sneakyThrow.
    try {
      final byte[] byteSource = (bytes == null) ? null : bytes.getBytes("");
      final char[] charSource = (chars == null) ? null : chars.toCharArray();
      synchronized (AlphabetState.lock) {
        final char[] alphabet = TrsIdDetector.ALPHABET;
        final int plus = TrsIdDetector.CHAR_OFFSET;

        if (USE_BYTES) {
          // Output length equals the byte count. result[i] takes byte length-1-i, adds offset,
          // indexes ALPHABET and subtracts 71. For three bytes, result[0] comes from byte 2.
          AlphabetState.length = byteSource.length;
          final char[] result = new char[AlphabetState.length];
          for (AlphabetState.index = 0; AlphabetState.index < AlphabetState.length; AlphabetState.index++) {
            result[AlphabetState.index] = (char) ((alphabet[byteSource[(AlphabetState.length - 1) - AlphabetState.index] + offset]) - plus);
          }
          return new String(result);
        } else if (USE_CHARS) {
          AlphabetState.length = charSource.length;
          final char[] result = new char[AlphabetState.length];
          for (AlphabetState.index = 0; AlphabetState.index < AlphabetState.length; AlphabetState.index++) {
            // Unlike the byte branch, offset is subtracted here rather than added.
            result[AlphabetState.index] = (char) ((alphabet[charSource[(AlphabetState.length - 1) - AlphabetState.index] - offset]) - plus);
          }
          return new String(result);
        } else {
          AlphabetState.length = codes.length;
          final char[] result = new char[AlphabetState.length];
          for (AlphabetState.index = 0; AlphabetState.index < AlphabetState.length; AlphabetState.index++) {
            result[AlphabetState.index] = (char) ((alphabet[codes[(AlphabetState.length - 1) - AlphabetState.index] - offset]) - plus);
          }
          return new String(result);
        }
      }
    } catch (final Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public String getValue() {
    final MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.SDK.getTag(),
        Monitor.Method.TRSID_DETECTOR, false);
    try {
      final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      // The offset is 128 minus the sign of the zoom timeout: 127 for a positive timeout, 128 for
      // zero and 129 for a negative one.
      final Random random = SecureRandom.getInstance(decode(null, "", null,
          128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern());
      final byte[] seed = new byte[16];
      random.nextBytes(seed);

      final String seedB64 = new CryptoEngineComponent().encodeB64(seed, Base64.DEFAULT);

      // rotationIndex is never written in this class, so counter is set to 23 on every successful
      // call.
      counter = (rotationIndex + 23) % 128;

      return seedB64;
    } catch (final NoSuchAlgorithmException e) {
      // Records the failure on the monitoring event before the fallback is returned.
      monitorEvent.appendMessage(e.getMessage());
      monitorEvent.fail();
      // Color.blue(0) is 0, so the offset is 127, the same value a positive timeout produces
      // above.
      return decode(null, "", null, Color.blue(0) + 127).intern();
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original Throwable propagates unchanged. The
    // RuntimeException return type only lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
