/*
 * Builds a manager exception from a decoded prefix plus a hardware value, and keeps the hardware
 * for getHardware. The prefix comes from a block decoder that treats each pair of ints as one
 * 64-bit block of left and right words. It uses a cloned copy of decodeKeys and the shared left,
 * right and index fields of FeistelDecoderState, so the whole loop runs under that class's lock.
 * The second decode argument is how many chars of the output are kept.
 */
package com.ta.android.exception;

import android.view.ViewConfiguration;

import decoder.runtime.state.FeistelDecoderState;

import com.ta.android.business.Business;

public class HardwareException extends ManagerException {

	// Opaque counters updated on every access
	private static int opaqueState;
	private static int opaqueSeed = 1;
	private static int[] decodeKeys = {};

	private Business.Hardware hardware;

	public HardwareException(Business.Hardware hardware) {
		super(
				decode(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23).intern() + hardware);
		this.hardware = hardware;
	}

	// Decrypts pairs of ints with a 16-round Feistel network
	private static String decode(int[] encoded, int length) {
		synchronized (FeistelDecoderState.lock) {
			// block holds four 16-bit halves: the high and low chars of the left int, then of the
			// right int.
			char[] block = new char[4];
			char[] output = new char[encoded.length << 1];
			// keys is cloned so that reorderKeys, called before and after each block, works on a
			// copy rather than on decodeKeys.
			int[] keys = decodeKeys.clone();
			FeistelDecoderState.index = 0;
			while (true) {
				int position = FeistelDecoderState.index;
				if (position >= encoded.length) {
					// The output holds two chars per input int, and only the first length chars
					// are returned, so chars beyond length in the last block are dropped.
					return new String(output, 0, length);
				}
				block[0] = (char) (encoded[position] >> 16);
				block[1] = (char) encoded[position];
				block[2] = (char) (encoded[position + 1] >> 16);
				position++;
				block[3] = (char) encoded[position];
				FeistelDecoderState.left = (block[0] << 16) + block[1];
				FeistelDecoderState.right = (block[2] << 16) + block[3];
				FeistelDecoderState.reorderKeys(keys);
				for (int step = 0; step < 16; step++) {
					// Each of the 16 rounds XORs left with the next key, passes it through
					// roundFunction, XORs the result into right and then swaps the halves.
					FeistelDecoderState.right = FeistelDecoderState.roundFunction(FeistelDecoderState.left ^= keys[step]) ^ FeistelDecoderState.right;
					int swap = FeistelDecoderState.left;
					FeistelDecoderState.left = FeistelDecoderState.right;
					FeistelDecoderState.right = swap;
				}
				// This swap undoes the last round's swap; right then takes keys[16] and left takes
				// keys[17].
				int swap = FeistelDecoderState.left;
				FeistelDecoderState.left = FeistelDecoderState.right;
				FeistelDecoderState.right = swap;
				FeistelDecoderState.right = swap ^ keys[16];
				FeistelDecoderState.left ^= keys[17];
				int left = FeistelDecoderState.left;
				block[0] = (char) (left >>> 16);
				block[1] = (char) left;
				int right = FeistelDecoderState.right;
				block[2] = (char) (right >>> 16);
				block[3] = (char) right;
				FeistelDecoderState.reorderKeys(keys);
				int outPosition = FeistelDecoderState.index;
				output[outPosition << 1] = block[0];
				output[(outPosition << 1) + 1] = block[1];
				output[(outPosition << 1) + 2] = block[2];
				output[(outPosition << 1) + 3] = block[3];
				// index advances by 2 because each block consumes two ints and writes four chars
				// starting at twice the index; for example, the block read from ints 2 and 3 fills
				// output chars 4 to 7.
				FeistelDecoderState.index = outPosition + 2;
			}
		}
	}

	public Business.Hardware getHardware() {
		// Only reassigns opaqueState from opaqueSeed and returns the stored hardware.
		int seed = opaqueSeed;
		int first = seed + 75;
		opaqueState = first % 128;
		Business.Hardware hardware = this.hardware;
		int second = seed + 117;
		opaqueState = second % 128;
		return hardware;
	}

}
