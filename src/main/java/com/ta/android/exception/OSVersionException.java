/*
 * Builds a manager exception whose text places minSDK between two decoded strings. Both strings go
 * through the same prefix-masked XOR decoder used by NoProfilesException. Each decode call takes
 * the XorDecoderState lock on its own, so the two decodes are not one atomic step.
 */
package com.ta.android.exception;

import android.text.TextUtils;

import decoder.runtime.state.XorDecoderState;

public class OSVersionException extends ManagerException {

	private static long decodeKey = -6878404363018414238L;

	public OSVersionException(int minSDK) {
		super(
				decode("", -1 - TextUtils.indexOf("", '0', 0, 0)).intern() + minSDK
						+ decode("", -1 - TextUtils.lastIndexOf("", '0', 0)).intern());
	}

	// XORs each character with the seeded prefix and a position-dependent key
	private static String decode(String encoded, int seed) {
		char[] input = encoded != null ? encoded.toCharArray() : null;
		synchronized (XorDecoderState.lock) {
			char[] buffer = XorDecoderState.prepare(decodeKey, input, seed);
			XorDecoderState.index = 4;
			while (true) {
				int position = XorDecoderState.index;
				// The first four chars are skipped because they only supply the mask read through
				// buffer[current % 4].
				if (position >= buffer.length) {
					return new String(buffer, 4, buffer.length - 4);
				}
				XorDecoderState.offset = position - 4;
				int current = XorDecoderState.index;
				// current % 4 cycles through 0 to 3, so index 8, for example, reuses mask char 0
				// together with offset 4.
				buffer[current] = (char) (buffer[current] ^ buffer[current % 4] ^ XorDecoderState.offset * decodeKey);
				XorDecoderState.index++;
			}
		}
	}

}
