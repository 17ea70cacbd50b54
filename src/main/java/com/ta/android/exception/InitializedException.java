/*
 * Creates a manager exception whose text is a decoded prefix followed by the given message. The
 * decoder reads the encoded string two chars at a time and runs 16 TEA-style rounds with the four
 * key chars. Its loop index lives in the shared TeaDecoderState, so it holds that class's lock
 * throughout.
 */
package com.ta.android.exception;

import android.view.MotionEvent;

import decoder.runtime.state.TeaDecoderState;

public class InitializedException extends ManagerException {

	private static char key0 = '\ucd8c';
	private static char key1 = '\u69ae';
	private static char key2 = '\u57a0';
	private static char key3 = '\u07fa';

	public InitializedException(String message) {
		super(decode("", 35 - MotionEvent.axisFromString("")).intern() + message);
	}

	// Decrypts pairs of chars with a TEA-style 16-round cipher
	private static String decode(String encoded, int length) {
		char[] input = encoded != null ? encoded.toCharArray() : null;
		synchronized (TeaDecoderState.lock) {
			char[] output = new char[input.length];
			TeaDecoderState.index = 0;
			char[] pair = new char[2];
			while (true) {
				int position = TeaDecoderState.index;
				if (position >= input.length) {
					// The result is cut to length chars, so any chars past length in the last pair
					// are dropped.
					return new String(output, 0, length);
				}
				pair[0] = input[position];
				position++;
				pair[1] = input[position];
				// 58224 equals 16 × 40503 modulo 65536, so the sum starts at its value after 16
				// rounds and steps back down by the same delta each round.
				int sum = 58224;
				for (int step = 0; step < 16; step++) {
					// pair[1] is updated first, from pair[0] with key1 and key3, and then pair[0]
					// is updated from the new pair[1] with key0 and key2. Each compound assignment
					// narrows its result back to 16 bits.
					pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key1 ^ (pair[0] >>> 5) + key3;
					pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key0 ^ (pair[1] >>> 5) + key2;
					sum -= 40503;
				}
				int outPosition = TeaDecoderState.index;
				output[outPosition] = pair[0];
				output[outPosition + 1] = pair[1];
				TeaDecoderState.index = outPosition + 2;
			}
		}
	}

}
