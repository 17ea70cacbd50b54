/*
 * Reports whether the device screen is on, as a string. getValue starts from one decoded default
 * and looks up the power service by a decoded name through the context given at construction. It
 * replaces the result with a second decoded string only when PowerManager.isScreenOn returns true.
 * The static counters are shared by every instance and advanced on each call to choose between
 * branches. decodeString holds the XorDecoderState lock while it uses that class's fields as
 * scratch space.
 */
package com.ta.android.business.trc.detector;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;

import decoder.runtime.state.XorDecoderState;

public class IsScreenOnDetector extends ADetector implements IDetector {

    // Counters driving the opaque branch predicates below.
    private static int flowState;
    private static int flowCounter = 1;
    private static long decodeKey = -4690312320378123529L;
    private final Context context;

    public IsScreenOnDetector(Context context) {
        this.context = context;
    }

    @Override
    public String getValue() {
        PowerManager powerManager;
        String result;
        int next = flowCounter + 11;
        flowState = next % 128;
        if (next % 2 != 0) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            result = decodeString("", threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1).intern();
            powerManager = (PowerManager) this.context.getSystemService(decodeString("", 118 - AndroidCharacter.getMirror('l')).intern());
        } else {
            long threadTime = SystemClock.currentThreadTimeMillis();
            result = decodeString("", threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1).intern();
            powerManager = (PowerManager) this.context.getSystemService(decodeString("", AndroidCharacter.getMirror('0') - 47).intern());
        }
        // A null power service leaves the default decoded string as the result, so the call still
        // returns a value.
        if (powerManager != null) {
            next = flowCounter + 87;
            flowState = next % 128;
            if (next % 2 != 0) {
                powerManager.isScreenOn();
                throw null;
            }
            // Only a true isScreenOn swaps in the second decoded string; false keeps the default
            // chosen above.
            if (powerManager.isScreenOn()) {
                result = decodeString("", -TextUtils.indexOf("", '0')).intern();
                next = flowCounter + 95;
                flowState = next % 128;
            }
        }
        next = flowState + 101;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            return result;
        }
        int quotient = 64 / 0;
        return result;
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(String encoded, int seed) {
        // Only characters from index 4 onward are transformed and returned, while the first four
        // act as a repeating key. Each later character at position p is XORed with the key
        // character at p % 4 and with (p - 4) times decodeKey, narrowed to 16 bits. So a
        // 10-character prepared array yields a 6-character string.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        synchronized (XorDecoderState.lock) {
            char[] decoded = XorDecoderState.prepare(decodeKey, input, seed);
            XorDecoderState.index = 4;
            while (true) {
                int position = XorDecoderState.index;
                if (position < decoded.length) {
                    XorDecoderState.offset = position - 4;
                    int current = XorDecoderState.index;
                    decoded[current] = (char) (decoded[current] ^ decoded[current % 4] ^ XorDecoderState.offset * decodeKey);
                    XorDecoderState.index++;
                } else {
                    return new String(decoded, 4, decoded.length - 4);
                }
            }
        }
    }
}
