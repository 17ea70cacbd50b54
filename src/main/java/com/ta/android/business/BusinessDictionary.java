/*
 * Holds a text label and an integer identifier as static constants that are filled in by the
 * static initializer. The label comes from decryptString, which runs a 16-round Feistel decryption
 * over pairs of ints. It works on a clone of the static key array, so initKey must run before it.
 */
package com.ta.android.business;

import android.os.SystemClock;

import cipher.runtime.state.BlockCipherState;

public class BusinessDictionary {

	public static final String LABEL_DETECTOR_LOCK_SCREEN;
	public static int ID_DECIMAL_DETECTOR_LOCK_SCREEN;

	private static int slot = 1;
	private static int cursor;
	private static int[] key;

	static {
		initKey();
		long threadTime = SystemClock.currentThreadTimeMillis();
		// currentThreadTimeMillis is never negative, so Long.compare against -1 returns 1 and the
		// limit is 20 - 1 = 20 characters kept from the decoded output.
		LABEL_DETECTOR_LOCK_SCREEN = decryptString(new int[]{}, 21 - Long.compare(threadTime, -1L)).intern();
		ID_DECIMAL_DETECTOR_LOCK_SCREEN = 1117446;
		int cc = slot + 5;

		cursor = cc % 128;
		if (cc % 2 != 0) {
			throw null;
		}
	}

	// Feistel decryption of the encoded blocks, two ints per block
	private static String decryptString(int[] codes, int limit) {
		char[] block;
		// The lock is needed because the block halves and the loop index live in shared static
		// fields of BlockCipherState, and concurrent callers would overwrite each other's state.
		synchronized (BlockCipherState.lock) {
			block = new char[4];
			char[] out = new char[codes.length << 1];
			// Working on a clone keeps the reverseKey calls below from altering the static key
			// between calls.
			int[] keySchedule = key.clone();
			BlockCipherState.index = 0;
			while (BlockCipherState.index < codes.length) {
				int i = BlockCipherState.index;
				block[0] = (char) (codes[i] >> 16);
				block[1] = (char) codes[i];
				block[2] = (char) (codes[i + 1] >> 16);
				block[3] = (char) codes[i + 1];
				// Each int carries two 16-bit chars, and a pair of ints is rebuilt into one block
				// with 32-bit left and right halves.
				BlockCipherState.left = (block[0] << 16) + block[1];
				BlockCipherState.right = (block[2] << 16) + block[3];
				BlockCipherState.reverseKey(keySchedule);
				int temp;
				for (int step = 0; step < 16; step++) {
					BlockCipherState.left ^= keySchedule[step];
					BlockCipherState.right = BlockCipherState.round(BlockCipherState.left) ^ BlockCipherState.right;
					temp = BlockCipherState.left;
					BlockCipherState.left = BlockCipherState.right;
					BlockCipherState.right = temp;
				}
				// The swap after the last round is undone, and then the halves are xored with key
				// words 16 and 17.
				temp = BlockCipherState.left;
				BlockCipherState.left = BlockCipherState.right;
				BlockCipherState.right = temp;
				BlockCipherState.right ^= keySchedule[16];
				BlockCipherState.left ^= keySchedule[17];
				block[0] = (char) (BlockCipherState.left >>> 16);
				block[1] = (char) BlockCipherState.left;
				block[2] = (char) (BlockCipherState.right >>> 16);
				block[3] = (char) BlockCipherState.right;
				BlockCipherState.reverseKey(keySchedule);
				// The block at int index i fills chars 2i to 2i+3. For example, the second block
				// (i = 2) writes chars 4 to 7, so out must be twice as long as codes.
				int offset = i << 1;
				out[offset] = block[0];
				out[offset + 1] = block[1];
				out[offset + 2] = block[2];
				out[offset + 3] = block[3];
				BlockCipherState.index = i + 2;
			}

			// Only the first limit chars of the decoded output are kept, so limit must not exceed
			// twice the number of ints.
			return new String(out, 0, limit);
		}
	}

	static void initKey() {
		key = new int[]{};
	}
}
