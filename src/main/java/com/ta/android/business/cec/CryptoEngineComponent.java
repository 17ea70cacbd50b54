package com.ta.android.business.cec;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The crypto engine's helpers: Base64 and hashing.
 */
public class CryptoEngineComponent {

	private static final String HASH_ALGORITHM = "SHA-256";
	private static final char[] HEX = "0123456789abcdef".toCharArray();

	public String encodeB64(byte[] input, int flags) {
		return Base64.encodeToString(input, flags);
	}

	// Single-line Base64, for values sent inside JSON
	public String encodeB64(byte[] input) {
		return encodeB64(input, Base64.NO_WRAP);
	}

	public byte[] decodeB64(String input, int flags) {
		return Base64.decode(input, flags);
	}

	public byte[] hash(byte[] data) {
		try {
			return MessageDigest.getInstance(HASH_ALGORITHM).digest(data);
		} catch (NoSuchAlgorithmException e) {
			// SHA-256 is required on every Java platform, so this should not be reached.
			throw new IllegalStateException(e);
		}
	}

	// Lower-case hexadecimal form of a hash
	public String formatHash(byte[] hash) {
		// Two hex digits per byte: a 32-byte SHA-256 hash gives 64 characters.
		char[] out = new char[hash.length * 2];
		for (int i = 0; i < hash.length; i++) {
			// High nibble first; the & 0xF drops the sign extension of negative bytes. Example:
			// byte 0xA7 gives "a7".
			out[i * 2] = HEX[(hash[i] >> 4) & 0xF];
			out[i * 2 + 1] = HEX[hash[i] & 0xF];
		}
		return new String(out);
	}
}
