/*
 * Produces a Base64 hash of a file, trying a decoded primary path and then a decoded fallback
 * path. Any other read failure yields a decoded constant instead. decodeChunk works under the
 * DecodeState lock. It copies a slice of the class table and applies up to four transforms in a
 * fixed order: mask unpacking, left rotation, reversal and subtraction. The static counters are
 * shared across instances and advanced on each call.
 */
package com.ta.android.business.trc.detector;

import decoder.shared.state.DecodeState;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class LibWebHashDetector extends ADetector implements IDetector {
    // Counters driving the opaque branch predicates below.
    private static int flowCounter;
    private static int flowState = 1;
    private static char[] table = {};

    @Override
    public String getValue() {
        String hash;
        int next = flowCounter + 1;
        flowState = next % 128;
        if (next % 2 != 0) {
            String primary = decodeChunk(true, "", new int[0]).intern();
            String fallback = decodeChunk(false, "", new int[0]).intern();
            try {
                hash = hashB64(getFile(primary));
            } catch (FileNotFoundException missing) {
                try {
                    hash = hashB64(getFile(fallback));
                } catch (IOException fallbackError) {
                    hash = decodeChunk(true, "", new int[0]).intern();
                }
            } catch (IOException error) {
                hash = decodeChunk(true, "", new int[0]).intern();
            }
        } else {
            String primary = decodeChunk(false, "", new int[0]).intern();
            String fallback = decodeChunk(false, "", new int[0]).intern();
            try {
                hash = hashB64(getFile(primary));
            } catch (FileNotFoundException missing) {
                try {
                    hash = hashB64(getFile(fallback));
                } catch (IOException fallbackError) {
                    hash = decodeChunk(true, "", new int[0]).intern();
                }
            } catch (IOException error) {
                hash = decodeChunk(true, "", new int[0]).intern();
            }
        }
        next = flowCounter + 97;
        flowState = next % 128;
        if (next % 2 != 0) {
            return hash;
        }
        int quotient = 35 / 0;
        return hash;
    }

    // Decodes an obfuscated string literal from the shared table.
    private static String decodeChunk(boolean reverse, String mask, int[] params) {
        byte[] bits = toBytes(mask);
        synchronized (DecodeState.lock) {
            // params holds start, length, shift and rotation in that order. The slice table[start,
            // start + length) is copied, so the shared table itself is not modified.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = table;
            char[] copied = new char[length];
            System.arraycopy(source, start, copied, 0, length);
            char[] chars = copied;
            // With a mask, each character is doubled, plus one where the mask byte is 1, minus the
            // previous result. For example, chars 3 and 5 with bits 1, 0 give 7, then 10 - 7 = 3.
            // The mask must supply at least length bytes.
            if (bits != null) {
                char[] unpacked = new char[length];
                DecodeState.index = 0;
                char previous = 0;
                while (DecodeState.index < length) {
                    if (bits[DecodeState.index] == 1) {
                        unpacked[DecodeState.index] = (char) (((chars[DecodeState.index] << 1) + 1) - previous);
                    } else {
                        unpacked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                    }
                    previous = unpacked[DecodeState.index];
                    DecodeState.index++;
                }
                chars = unpacked;
            }
            // Rotates left by rotation, which must not exceed length. With length 5 and rotation
            // 2, abcde becomes cdeab.
            if (rotation > 0) {
                char[] snapshot = new char[length];
                System.arraycopy(chars, 0, snapshot, 0, length);
                int tail = length - rotation;
                System.arraycopy(snapshot, 0, chars, tail, rotation);
                System.arraycopy(snapshot, rotation, chars, 0, tail);
            }
            // Reversal runs after rotation, so the two steps together are not a plain rotation.
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[(length - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                chars = reversed;
            }
            // The subtraction of params[2] comes last, applied to every character after the mask,
            // rotation and reversal steps.
            if (shift > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                    DecodeState.index++;
                }
            }
            return new String(chars);
        }
    }

    private static byte[] toBytes(String str) {
        // A null string gives a null array, which makes decodeChunk skip the mask step.
        try {
            return str != null ? str.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked exception escapes unchanged. The
        // declared RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
