/*
 * Creates a manager exception from a decoded prefix followed by the message. The decoder clones
 * its state and carry seeds and folds the mask and offset into them. For each char it advances a
 * multiply-with-carry generator over four 16-bit slots and XORs the newly written slot, decodeKey,
 * intMask and charMask into the input. It holds MixDecoderState's lock because the loop index is
 * shared.
 */
package com.ta.android.exception;

import android.graphics.drawable.Drawable;
import android.view.View;

import decoder.runtime.state.MixDecoderState;

public class RegisteredException extends ManagerException {

	private static long decodeKey = -5301037114657181430L;
	private static int intMask;
	private static char charMask;

	public RegisteredException(String message) {
		super(decode(Drawable.resolveOpacity(0, 0) - 141307345, "", "",
				(char) View.MeasureSpec.getMode(0), "").intern() + message);
	}

	// XORs each character with a keystream from a multiply-with-carry generator
	private static String decode(int offset, String carrySeed, String stateSeed, char mask, String encoded) {
		char[] input = encoded != null ? encoded.toCharArray() : null;
		char[] stateChars = stateSeed != null ? stateSeed.toCharArray() : null;
		char[] carryChars = carrySeed != null ? carrySeed.toCharArray() : null;
		synchronized (MixDecoderState.lock) {
			char[] state = stateChars.clone();
			char[] carries = carryChars.clone();
			// The mask changes only state[0] and the offset changes only carries[2], so the
			// keystream depends on both arguments.
			state[0] = (char) (mask ^ state[0]);
			carries[2] += offset;
			int length = input.length;
			char[] output = new char[length];
			MixDecoderState.index = 0;
			while (true) {
				int position = MixDecoderState.index;
				if (position >= length) {
					return new String(output);
				}
				int carryIndex = (position + 2) % 4;
				int targetIndex = (position + 3) % 4;
				// Slot position % 4 times 32718, plus the carry from slot (position + 2) % 4,
				// modulo 65535, becomes the new value of slot (position + 3) % 4. That slot's new
				// carry is computed from its old value. At position 0, for example, slot 0 feeds
				// slot 3 using the carry held in slot 2.
				char next = MixDecoderState.value = (char) ((state[position % 4] * 32718 + carries[carryIndex]) % 65535);
				carries[targetIndex] = (char) ((state[targetIndex] * 32718 + carries[carryIndex]) / 65535);
				state[targetIndex] = next;
				int current = MixDecoderState.index;
				// Each char is XORed with the slot written just above, so the keystream advances
				// by one generator step per char; decodeKey enters through its low 16 bits after
				// the char cast.
				output[current] = (char) (input[current] ^ state[targetIndex] ^ decodeKey ^ intMask ^ charMask);
				MixDecoderState.index = current + 1;
			}
		}
	}

}
