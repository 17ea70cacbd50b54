/*
 * Builds a manager exception for a hardware value: the constructor joins a decoded prefix with the
 * hardware's string form and keeps the hardware for later lookup through getHardware. The decode
 * helper runs under the lock of LinearXorDecoderState, because it keeps its multiplier and loop
 * index in that class's static fields, which other callers also share.
 */
package com.ta.android.exception;

import android.view.MotionEvent;

import decoder.runtime.state.LinearXorDecoderState;

import com.ta.android.business.Business;

public class AvailabilityException extends ManagerException {

	private static long decodeKey = -1065973245422628393L;
	// Opaque counters updated on every access
	private static int opaqueSeed = 1;
	private static int opaqueState;

	private Business.Hardware hardware;

	public AvailabilityException(Business.Hardware hardware) {
		super(decode("", 46992 - MotionEvent.axisFromString("")).intern() + hardware);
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
				// Each output char is input ^ (multiplier * position) ^ decodeKey, cut to its low
				// 16 bits by the char cast, because * binds tighter than ^; at position 0 the
				// multiplier term is zero, so only decodeKey's low bits touch that char.
				output[position] = (char) (input[position] ^ LinearXorDecoderState.multiplier * position ^ decodeKey);
				LinearXorDecoderState.index++;
			}
		}
	}

	public Business.Hardware getHardware() {
		// Reassigns opaqueState from opaqueSeed plus fixed offsets modulo 128 and returns the
		// hardware stored by the constructor.
		int seed = opaqueSeed;
		int first = seed + 93;
		opaqueState = first % 128;
		Business.Hardware hardware = this.hardware;
		int second = seed + 107;
		opaqueState = second % 128;
		if (second % 2 != 0) {
			int crash = 40 / 0;
			return hardware;
		}
		return hardware;
	}

}
