/*
 * Produces a version string by decoding stored text. getSDKVersion derives a key and a length from
 * runtime calls, passes them to decodeString, and interns the result. decodeString undoes a
 * two-character grid substitution over the alphabet table, then XORs every character with a fixed
 * mask. All decoding runs under GridCipherState.lock because the loop index and pair coordinates
 * live in shared static fields of that class, so two concurrent callers would otherwise overwrite
 * each other's progress. The parity of flowSeed decides which key and length getSDKVersion uses
 * and whether it returns at all.
 */
package com.alremex.bfi.sea.wrapper.filtered;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;

import codec.shared.state.GridCipherState;

public class Filtered {

    /**
     * Holds the latest step value reduced modulo 128, so it stays in 0..127; getSDKVersion
     * overwrites it twice per call.
     */
    private static int flowState;
    private static int flowSeed = 1;
    /**
     * alphabet is read as a square grid whose side is radix. A character c sits at row c / radix
     * and column c % radix, and a cell is looked up at row * radix + column, so the table needs
     * radix * radix entries (9 when radix is 3) for every lookup to stay in bounds.
     */
    private static char[] alphabet = {}; private static char radix = 0x3;
    // Decodes a string stored as pairs of grid coordinates, then unmasks each character
    private static String decodeString(byte key, int len, String src) {char value[] = src == null ? null : src.toCharArray();
        String result;
        synchronized (GridCipherState.lock) {
            char[] alpha = alphabet;
            char[] dst = new char[len];
            // l is len rounded down to an even count: len 9 gives l 8, so indices 0..7 are decoded
            // as pairs and index 8 is only shifted by the key.
            int l = len % 2 != 0 ? len - 1 : len;
            // an odd trailing character is only shifted by the key
            if (len % 2 != 0)
                dst[l] = (char) (value[l] - key);
            // Skips the pair loop when fewer than two characters can be paired, for example len 1.
            if (l > 1) {
                for (GridCipherState.index = 0; GridCipherState.index < l; GridCipherState.index += 2) {
                    GridCipherState.first = value[GridCipherState.index];
                    GridCipherState.second = value[GridCipherState.index + 1];
                    // Two equal characters have no distinct grid positions to combine, so each is
                    // only shifted back by the key.
                    if (GridCipherState.first == GridCipherState.second) {
                        dst[GridCipherState.index] = (char) (GridCipherState.first - key);
                        dst[GridCipherState.index + 1] = (char) (GridCipherState.second - key);
                        continue;
                    }
                    // With radix 3, the value 7 lands at row 2, column 1.
                    GridCipherState.firstRow = GridCipherState.first / radix;
                    GridCipherState.firstCol = GridCipherState.first % radix;
                    GridCipherState.secondRow = GridCipherState.second / radix;
                    GridCipherState.secondCol = GridCipherState.second % radix;
                    // In a shared column, each row moves up one with wraparound. Row 0 becomes (0
                    // + 3 - 1) % 3 = 2, and row 2 becomes 1.
                    if (GridCipherState.firstCol == GridCipherState.secondCol) {
                        GridCipherState.firstRow = (GridCipherState.firstRow + radix - 1) % radix;
                        GridCipherState.secondRow = (GridCipherState.secondRow + radix - 1) % radix;
                        int firstIndex = GridCipherState.firstRow * radix + GridCipherState.firstCol;
                        int secondIndex = GridCipherState.secondRow * radix + GridCipherState.secondCol;
                        dst[GridCipherState.index] = alpha[firstIndex];
                        dst[GridCipherState.index + 1] = alpha[secondIndex];
                        continue;
                    }
                    // In a shared row, each column moves left one, wrapping the same way as the
                    // rows above.
                    if (GridCipherState.firstRow == GridCipherState.secondRow) {
                        GridCipherState.firstCol = (GridCipherState.firstCol + radix - 1) % radix;
                        GridCipherState.secondCol = (GridCipherState.secondCol + radix - 1) % radix;
                        int firstIndex = GridCipherState.firstRow * radix + GridCipherState.firstCol;
                        int secondIndex = GridCipherState.secondRow * radix + GridCipherState.secondCol;
                        dst[GridCipherState.index] = alpha[firstIndex];
                        dst[GridCipherState.index + 1] = alpha[secondIndex];
                        continue;
                    }
                    // Otherwise the pair marks the corners of a rectangle. Each character takes
                    // its own row and the other's column: (r1, c1) and (r2, c2) become (r1, c2)
                    // and (r2, c1).
                    int firstIndex = GridCipherState.firstRow * radix + GridCipherState.secondCol;
                    int secondIndex = GridCipherState.secondRow * radix + GridCipherState.firstCol;
                    dst[GridCipherState.index] = alpha[firstIndex];
                    dst[GridCipherState.index + 1] = alpha[secondIndex];
                    continue;
                }
            }
            // The mask runs after the grid step and covers all len characters, including the odd
            // tail and the key-shifted equal pairs.
            for (int marge = 0; marge < len; marge++)
                dst[marge] ^= 0x359a;

            result = new String(dst);
        }
        return result;}

    /**
     * Returns the decoded text only when flowSeed + 113 is even. Otherwise it reaches throw null,
     * which raises a NullPointerException.
     */
    public static String getSDKVersion() {
        int step = flowSeed + 25;
        flowState = step % 128;
        // Odd step gives 64 and even gives 47; only 47 selects the second key and length.
        int branch = step % 2 != 0 ? 64 : 47;
        int expected = 1;
        byte key;
        int length;
        if (branch != 47) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // The nested ternary is the sign (-1, 0 or 1) of the clock reading, so key is 53
            // modulo that sign. A zero reading would divide by zero.
            key = (byte) (53 % (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
            // length is 21 moved by -1, 0 or +1, depending on how the converted value compares
            // with 1.0.
            length = (convertQuartSecToDecDegrees > 1.0 ? 1 : convertQuartSecToDecDegrees == 1.0 ? 0 : -1) + 21;
        } else {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            key = (byte) (36 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // Same scheme as the other branch: 8 moved by the sign of the converted value against
            // 0.0.
            length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 8;
        }
        // intern makes repeated calls return the canonical String instance for this value.
        String version = decodeString(key, length, "").intern();
        int nextStep = flowSeed + 113;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : expected) != 0) {
            return version;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
