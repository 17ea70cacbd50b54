/*
 * Produces a value from a Settings.Secure string. getValue looks the setting up through the
 * context's content resolver and returns its Base64 hash from ADetector.hashB64 when the setting
 * is present and non-empty, otherwise a decoded fallback string. The setting's name and the
 * fallback are both rebuilt at call time by decode from charTable. decode shares DecodeState's
 * static index with other decoders, so it holds DecodeState.lock for the whole rebuild.
 */
package com.ta.android.business.trc.detector;

import android.content.Context;
import android.provider.Settings;

import decoder.shared.state.DecodeState;

public class AndroidIdDetector extends ADetector implements IDetector {
    // Counters stepped along the control flow to pick branches
    private static int flowState = 1;
    private static int flowOffset;
    private static char[] charTable = {};
    /**
     * Used only to reach the content resolver in getValue.
     */
    private final Context context;

    public AndroidIdDetector(Context context) {
        this.context = context;
    }

    // Rebuilds a string from the char table: unmask, rotate, optionally reverse, then shift back
    private static String decode(boolean reverse, String mask, int[] params) {
        try {
            byte[] maskBits = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (DecodeState.lock) {
                // params holds, in order, the start index in charTable, the length, the shift and
                // the rotation; the steps then run as unmask, rotate, reverse, shift.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = AndroidIdDetector.charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (maskBits != null) {
                    char[] unmasked = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = DecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        // Each unmasked char is twice the stored char, plus the mask bit, minus
                        // the previous unmasked char. Example: stored 50, bit 1, previous 0 gives
                        // 101.
                        if (maskBits[index] == 1) {
                            unmasked[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            unmasked[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = unmasked[index];
                        index++;
                        DecodeState.index = index;
                    }
                    chars = unmasked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places: with length 5 and rotation 2, "abcde"
                    // becomes "cdeab".
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (true) {
                        int index = DecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        DecodeState.index = index;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (true) {
                        int index = DecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        // params[2] is the same value as shift, so each char drops by shift.
                        chars[index] -= params[2];
                        index++;
                        DecodeState.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.ta.android.business.trc.detector.IDetector
    public String getValue() {
        int next = flowState + 95;
        flowOffset = next % 128;
        String result = decode(false, "", new int[]{}).intern();
        String androidId = Settings.Secure.getString(this.context.getContentResolver(),
                decode(false, "", new int[]{}).intern());
        // A null or empty setting keeps the fallback; only a non-empty value is hashed, turned
        // into bytes with the platform default charset.
        if (androidId != null) {
            next = flowOffset + 73;
            flowState = next % 128;
            if (!androidId.isEmpty()) {
                result = hashB64(androidId.getBytes());
            }
        }
        return result;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so checked throwables escape without a throws clause,
        // and the method never returns normally.
        throw (T) thrown;
    }
}
