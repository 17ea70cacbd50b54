/*
 * Produces a Base64 hash of a file whose path is decoded at call time, or a decoded constant when
 * reading the file throws an IOException. getValue passes the decoded path to the inherited
 * getFile and hashB64 helpers. decodeHash does the string decoding under the PairCipherState lock,
 * using the class's character grid and its side length. The static counters are shared across
 * instances and advanced on each call.
 */
package com.ta.android.business.trc.detector;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;

import decoder.shared.state.PairCipherState;

import java.io.IOException;

public class LibSSLHashDetector extends ADetector implements IDetector {
    // Counters driving the opaque branch predicates below.
    private static int flowCounter = 1;
    private static int flowState;
    private static char[] table = {};
    private static char tableSize = 4;

    @Override
    public String getValue() {
        int next = flowCounter + 9;
        flowState = next % 128;
        // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so shift is 13.
        byte shift = (byte) (12 - TextUtils.lastIndexOf("", '0'));
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term below is 0 and the decoded
        // length is 21.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        String decoded = decodeHash(shift, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 21, "").intern();
        String hash;
        try {
            hash = hashB64(getFile(decoded));
        } catch (IOException unused) {
            // indexOf finds nothing and returns -1, giving shift 97, and combineMeasuredStates(0,
            // 0) is 0, giving length 5.
            hash = decodeHash((byte) (96 - TextUtils.indexOf("", '0')), 5 - View.combineMeasuredStates(0, 0), "").intern();
        }
        next = flowCounter + 31;
        flowState = next % 128;
        if (next % 2 != 0) {
            int quotient = 60 / 0;
        }
        return hash;
    }

    // Decodes an obfuscated string literal with a pair-substitution cipher.
    private static String decodeHash(byte shift, int length, String encoded) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (PairCipherState.lock) {
            char[] grid = table;
            char size = tableSize;
            char[] output = new char[length];
            int pairLength = length;
            // An odd length leaves the last character unpaired, so it is only shifted down and
            // pairing covers the first length - 1 characters. For length 21, pairLength is 20 and
            // output[20] is input[20] - shift.
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - shift);
            }
            if (pairLength > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < pairLength) {
                    PairCipherState.first = input[PairCipherState.index];
                    PairCipherState.second = input[PairCipherState.index + 1];
                    // A pair of identical characters skips the grid and each character is just
                    // shifted down.
                    if (PairCipherState.first == PairCipherState.second) {
                        output[PairCipherState.index] = (char) (PairCipherState.first - shift);
                        output[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        // Otherwise each character is placed on a size-by-size grid with row c /
                        // size and column c % size. With size 4, character 9 sits at row 2, column
                        // 1.
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        // Same column: each character moves up one row with wraparound, since
                        // adding size - 1 mod size subtracts one. With size 4, row 0 becomes row
                        // 3.
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstIndex = (PairCipherState.firstRow * size) + PairCipherState.firstColumn;
                            int secondIndex = (PairCipherState.secondRow * size) + PairCipherState.secondColumn;
                            output[PairCipherState.index] = grid[firstIndex];
                            output[PairCipherState.index + 1] = grid[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                            int firstIndex = (PairCipherState.firstRow * size) + PairCipherState.firstColumn;
                            int secondIndex = (PairCipherState.secondRow * size) + PairCipherState.secondColumn;
                            output[PairCipherState.index] = grid[firstIndex];
                            output[PairCipherState.index + 1] = grid[secondIndex];
                        } else {
                            int firstIndex = (PairCipherState.firstRow * size) + PairCipherState.secondColumn;
                            int secondIndex = (PairCipherState.secondRow * size) + PairCipherState.firstColumn;
                            output[PairCipherState.index] = grid[firstIndex];
                            output[PairCipherState.index + 1] = grid[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            // The XOR with 13722 applies to every output character, including an unpaired last
            // one, after the grid step.
            for (int j = 0; j < length; j++) {
                output[j] = (char) (output[j] ^ 13722);
            }
            result = new String(output);
        }
        return result;
    }
}
