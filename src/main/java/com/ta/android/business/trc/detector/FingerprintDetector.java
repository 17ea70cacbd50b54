/*
 * Returns the build fingerprint, or a string from a local XOR decoder when Build.FINGERPRINT is
 * null or empty; decodeString serializes on the shared XorDecoderState lock.
 */
package com.ta.android.business.trc.detector;

import android.os.Build;
import android.view.ViewConfiguration;

import decoder.runtime.state.XorDecoderState;

public class FingerprintDetector extends ADetector implements IDetector {

    private static long decodeKey = 7441430270598166682L;

    private static String decodeString(String encoded,
                                       int configMask) {
        char[] encodedChars;
        if (encoded == null)
            encodedChars = null;
        else
            encodedChars = encoded.toCharArray();

        synchronized (XorDecoderState.lock) {
            encodedChars = XorDecoderState.prepare(decodeKey,
                    encodedChars, configMask);
            // the first four characters only seed the XOR of the rest
            XorDecoderState.index = 4;
            while (XorDecoderState.index < encodedChars.length) {
                XorDecoderState.offset = XorDecoderState.index - 4;
                // Compound ^= narrows the long product to a char; at index 5 the offset is 1, so
                // the character is XORed with slot 1 and with the key times one.
                encodedChars[XorDecoderState.index] ^= encodedChars[XorDecoderState.index % 4]
                        ^ decodeKey * XorDecoderState.offset;
                XorDecoderState.index++;
            }
            return new String(encodedChars, 4,
                    encodedChars.length - 4);
        }
    }
    private static int sequence = 0;
    private static int sequenceStart = 1;
    @Override
    public String getValue() {
        sequence = (sequenceStart + 3) % 128;
        // sequenceStart is private and only read, so it stays 1: 1+3 and 1+121 are both even and
        // the fingerprint branch is the one that returns.
        if((sequenceStart + 3) % 2 == 0) {
            String fingerprint = (Build.FINGERPRINT != null && !Build.FINGERPRINT.isEmpty())?Build.FINGERPRINT:decodeString("",ViewConfiguration.getMinimumFlingVelocity() >> 16).intern();
            sequence = (sequenceStart + 121)%128;
            if((sequenceStart + 121)%2 == 0)
                return fingerprint;
            else
                throw null;
        } else {
            throw null;
        }
    }
}
