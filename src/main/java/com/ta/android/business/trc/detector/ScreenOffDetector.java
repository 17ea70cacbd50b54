/*
 * Returns a short string decrypted from a fixed pair of ints by a 16-round Feistel-style block
 * routine. The routine keeps its working state in static fields of CipherCore. getValue sets a
 * static rotation index, uses its parity to choose between two length expressions, passes the same
 * block pair to decrypt and interns the result. decrypt holds CipherCore.lock for its whole run
 * because index, left and right are shared statics.
 */
package com.ta.android.business.trc.detector;

import strings.decoder.state.CipherCore;

public class ScreenOffDetector extends ADetector implements IDetector {

  private static int rotationIndex;
  private static int counter = 1;

  /**
   * The key schedule is cloned at the start of every decrypt call, so expandKey works on the copy
   * and never changes this table.
   */
  private static int[] keyTable = {};

  /**
   * Each int pair becomes four chars. Each of 16 rounds XORs left with a key word, XORs right with
   * roundFunction(left) and swaps the halves. Key words 16 and 17 whiten the result, and length
   * trims the output buffer.
   */
  private static String decrypt(final int[] blocks, final int length) {
    synchronized (CipherCore.lock) {

      final char[] ciphertext = new char[4];
      final char[] tmp = new char[blocks.length * 2];

      final int[] keyExp = keyTable.clone();

      // Each iteration consumes two ints (one 64-bit block)
      for (CipherCore.index = 0; CipherCore.index < blocks.length; ++CipherCore.index) {

        ciphertext[0] = (char)  (blocks[CipherCore.index] >> 16);
        ciphertext[1] = (char)  (blocks[CipherCore.index] & 0xFFFF);
        ciphertext[2] = (char) (blocks[CipherCore.index + 1] >> 16);
        ciphertext[3] = (char) (blocks[CipherCore.index + 1] & 0xFFFF);

        CipherCore.left = (ciphertext[0] << 16) + ciphertext[1];
        CipherCore.right = (ciphertext[2] << 16) + ciphertext[3];

        // keyExp goes to expandKey both before and after each block's rounds, so later blocks see
        // a changed schedule.
        CipherCore.expandKey(keyExp);

        for (int i = 0; i < 16; ++i) {
          CipherCore.left = CipherCore.left ^ keyExp[i];
          CipherCore.right = CipherCore.right ^ CipherCore.roundFunction(CipherCore.left);

          final int tmpLeft = CipherCore.left;
          CipherCore.left = CipherCore.right;
          CipherCore.right = tmpLeft;
        }

        // Undoes the swap made by the last round, so the halves come out in Feistel output order.
        final int tmpLeft = CipherCore.left;
        CipherCore.left = CipherCore.right;
        CipherCore.right = tmpLeft;

        CipherCore.right = CipherCore.right ^ keyExp[16];
        CipherCore.left = CipherCore.left ^ keyExp[17];

        ciphertext[0] = (char) (CipherCore.left >>> 16);
        ciphertext[1] = (char) (CipherCore.left & 0xFFFF);
        ciphertext[2] = (char) (CipherCore.right >>> 16);
        ciphertext[3] = (char) (CipherCore.right & 0xFFFF);

        CipherCore.expandKey(keyExp);

        tmp[CipherCore.index * 2] = ciphertext[0];
        tmp[CipherCore.index * 2 + 1] = ciphertext[1];
        tmp[CipherCore.index * 2 + 2] = ciphertext[2];
        tmp[CipherCore.index * 2 + 3] = ciphertext[3];

        // Together with the loop's own increment, this advances index by two per block. For two
        // ints the loop runs once with index 0 and fills tmp[0] to tmp[3].
        CipherCore.index++;
      }

      return new String(tmp, 0, length);
    }
  }

  @Override
  public String getValue() {
    // counter is never written in this class, so this is always (1 + 71) % 128 = 72, which is even
    // and selects the second expression.
    rotationIndex = (counter + 71) % 128;
    // Thread nice values range from -20 to 19, so (p + 20) >> 6 is 0 and the second expression
    // gives a length of 2.
    return (rotationIndex % 2 != 0 ? decrypt(new int[]{702707304, -805403692}, 4 >>> (android.os.Process.getThreadPriority(1) - 125 >>> 119)) : decrypt(new int[]{702707304, -805403692}, 2 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern();
  }

}
