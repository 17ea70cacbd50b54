/*
 * Decodes four label constants once, when the class loads, by running each encoded string through
 * a two-character block decipher keyed by four static chars. The static block sets the keys
 * through initKeys before any decode call, then interns each decoded prefix. decode shares its
 * block cursor with other callers through CipherState, guarded by that class's lock.
 */
package com.alremex.bfi.sea.protocol.common;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import text.cipher.common.CipherState;

/**
 * Diagnostic tool label constants, stored encoded and decoded when the class is loaded.
 */
public class DictionaryPreferences {

    /**
     * Key characters read by each decipher round. They are zero until initKeys runs.
     */
    private static char keyByteB;
    private static char keyByteC;
    private static int rotationIndex;
    private static int rotationSeed;
    private static char keyByteD;
    private static char keyByteE;
    public static final String DIAGTOOL_LABEL_LL_TA;
    public static final String DIAGTOOL_LABEL_LL_TA_INTERNAL;
    public static final String DIAGTOOL_LABEL_LL_TA_INTERNAL_CRYPTO;
    public static final String DIAGTOOL_LABEL_LL_TA_INTERNAL_TRC;

    static {
        rotationIndex = 1;
        // Must run before the first decode, or every round would use zero keys.
        initKeys();
        // Each decoded length is computed from a runtime value
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of a positive uptime is 1, so 5 - 1 = 4 and the first four of the four
        // deciphered chars are kept.
        DIAGTOOL_LABEL_LL_TA_INTERNAL_TRC = decode("\ub625\ub0d5\u7929\u0f4a",
                5 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern();
        // Drawable.resolveOpacity(0, 0) returns 0 when both arguments match, giving length 5 of
        // the six deciphered chars.
        DIAGTOOL_LABEL_LL_TA_INTERNAL_CRYPTO = decode("\u80ac\u0c85\u1d97\u4d97\ue651\uf557",
                5 - Drawable.resolveOpacity(0, 0)).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        DIAGTOOL_LABEL_LL_TA_INTERNAL = decode("\u74a7\u3761\u6ec3\u65ea\u7c0f\u7e46",
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The default scroll friction is positive, so the length is 1 + 3 = 4.
        DIAGTOOL_LABEL_LL_TA = decode("\u9512\u23b7\uf1c6\uaa53",
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3).intern();
        int next = rotationSeed + 47;
        rotationIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * Deciphers the text two characters at a time and returns its first {@code length} characters.
     */
    private static String decode(String encryptedText, int length) {
        char[] input = (encryptedText != null) ? encryptedText.toCharArray() : null;
        // The lock keeps concurrent callers from moving the shared CipherState.position
        // mid-string.
        synchronized (CipherState.lock) {
            char[] output = new char[input.length];
            CipherState.position = 0;
            final char[] v = new char[2];
            // Reads input[position + 1] in each step, so the input length must be even.
            while (CipherState.position < input.length) {
                v[0] = input[CipherState.position];
                v[1] = input[CipherState.position + 1];
                int total = 58224;
                int delta = 40503;
                // Sixteen rounds, each undoing one half of the pair with the other and then
                // stepping total down by delta.
                for (short i = 0; i < 16; i += 1) {
                    v[1] -= ((((v[0] << 4) + keyByteD) ^ (v[0] + total)) ^ ((v[0] >>> 5) + keyByteE));
                    v[0] -= ((((v[1] << 4) + keyByteC) ^ (v[1] + total)) ^ ((v[1] >>> 5) + keyByteB));
                    total -= delta;
                }
                output[CipherState.position] = v[0];
                output[CipherState.position + 1] = v[1];
                CipherState.position += 2;
            }
            // length must not exceed input.length, or the String constructor throws.
            return new String(output, 0, length);
        }
    }

    static void initKeys() {
        keyByteD = 46238;
        keyByteE = 18159;
        keyByteB = 61511;
        keyByteC = 57150;
    }
}
