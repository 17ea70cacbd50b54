/*
 * Produces its value by XOR-transforming a string under XorState.lock, then advances two static
 * counters that feed each other modulo 128.
 */
package com.ta.android.business.trc.detector;

import android.widget.ExpandableListView;

import strings.decoder.state.XorState;

public class SeaIdDetector extends ADetector implements IDetector {

  private static int rotationIndex;
  private static int counter = 1;

  private static final long KEY = -5253585261938055955L;

  /**
   * A null plaintext leaves source null, so source.length throws NullPointerException.
   */
  private static String encrypt(final String plaintext, int key) {
    final char[] source = (plaintext == null) ? null : plaintext.toCharArray();
    synchronized (XorState.lock) {
      XorState.key = key;

      final char[] ciphertext = new char[source.length];
      for (XorState.index = 0; XorState.index < source.length; XorState.index++) {
        // index * key is an int that is widened to long for the XOR with KEY. The char cast keeps
        // only the low 16 bits.
        ciphertext[XorState.index] = (char) (source[XorState.index] ^ XorState.index * XorState.key ^ KEY);
      }
      return new String(ciphertext);
    }
  }

  @Override
  public String getValue() {
    counter = (rotationIndex + 109) % 128;
    final String value = encrypt("", 59141 - ExpandableListView.getPackedPositionGroup(0)).intern();
    // next's parity decides the branch below, and next % 128 is stored for the following call.
    final int next = counter + 69;
    rotationIndex = next % 128;
    if (next % 2 != 0) {
      // Throws ArithmeticException on an odd round
      int trap = 42 / 0;
    }
    return value;
  }


}
