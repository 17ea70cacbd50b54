/*
 * Wraps a hardware value and a message into a manager exception whose text is the hardware, then a
 * decoded string, then the message, in that order. The hardware is kept for getHardware. Decoding
 * keeps its index and multiplier in the static fields of LinearXorDecoderState, so it runs only
 * while holding that class's lock.
 */
package com.ta.android.exception;

import android.text.TextUtils;

import decoder.runtime.state.LinearXorDecoderState;

import com.ta.android.business.Business;

public class BiometricsException extends ManagerException {

	// Opaque counters updated on every access
	private static int opaqueSeed;
	private static long decodeKey = -3876878124586776884L;
	private static int opaqueState = 1;

	private Business.Hardware hardware;

	public BiometricsException(Business.Hardware hardware, String message) {
		super(
				hardware
						+ decode("", 4721 - TextUtils.indexOf("", "", 0)).intern() + message);

		this.hardware = hardware;
	}

	// XORs each character with a position-dependent key
	private static String decode(String encoded, int multiplier) {
		char[] input = encoded != null ? encoded.toCharArray() : null;
		synchronized (LinearXorDecoderState.lock) {
			LinearXorDecoderState.multiplier = multiplier;
			char[] output = new char[input.length];
			LinearXorDecoderState.index = 0;
			while (true) {
				int position = LinearXorDecoderState.index;
				if (position >= input.length) {
					return new String(output);
				}
				// Position-dependent XOR: each char is mixed with multiplier * position and with
				// decodeKey's low 16 bits, so equal input chars at different positions decode
				// differently.
				output[position] = (char) (input[position] ^ LinearXorDecoderState.multiplier * position ^ decodeKey);
				LinearXorDecoderState.index++;
			}
		}
	}

	public Business.Hardware getHardware() {
		// opaqueSeed has no initializer and is never assigned here, so it stays 0; opaqueState
		// ends at 11, and the stored hardware is returned unchanged.
		int seed = opaqueSeed;
		int first = seed + 21;
		opaqueState = first % 128;
		Business.Hardware hardware = this.hardware;
		int second = seed + 11;
		opaqueState = second % 128;
		return hardware;
	}

}
