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
		char[] k;
		synchronized (BlockCipherState.lock) {
			k = new char[4];
			char p[] = new char[codes.length << 1];
			int[] dK = key.clone();
			BlockCipherState.index = 0;
			while (BlockCipherState.index < codes.length) {
				int i = BlockCipherState.index;
				k[0] = (char) (codes[i] >> 16);
				k[1] = (char) codes[i];
				k[2] = (char) (codes[i + 1] >> 16);
				k[3] = (char) codes[i + 1];
				BlockCipherState.left = (k[0] << 16) + k[1];
				BlockCipherState.right = (k[2] << 16) + k[3];
				BlockCipherState.reverseKey(dK);
				int t;
				for (int ii = 0; ii < 16; ii++) {
					BlockCipherState.left ^= dK[ii];
					BlockCipherState.right = BlockCipherState.round(BlockCipherState.left) ^ BlockCipherState.right;
					t = BlockCipherState.left;
					BlockCipherState.left = BlockCipherState.right;
					BlockCipherState.right = t;
				}
				t = BlockCipherState.left;
				BlockCipherState.left = BlockCipherState.right;
				BlockCipherState.right = t;
				BlockCipherState.right ^= dK[16];
				BlockCipherState.left ^= dK[17];
				k[0] = (char) (BlockCipherState.left >>> 16);
				k[1] = (char) BlockCipherState.left;
				k[2] = (char) (BlockCipherState.right >>> 16);
				k[3] = (char) BlockCipherState.right;
				BlockCipherState.reverseKey(dK);
				int offset = i << 1;
				p[offset] = k[0];
				p[offset + 1] = k[1];
				p[offset + 2] = k[2];
				p[offset + 3] = k[3];
				BlockCipherState.index = i + 2;
			}

			return new String(p, 0, limit);
		}
	}

	static void initKey() {
		key = new int[]{};
	}
}
