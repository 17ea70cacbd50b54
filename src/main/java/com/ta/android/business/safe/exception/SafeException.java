package com.ta.android.business.safe.exception;

/**
 * Thrown when a problem occurs while accessing the Safe.
 */
public class SafeException extends Exception {

	public SafeException(Throwable cause) {
		// Wraps the decryption, encryption and JSON failures raised in Safe.
		super(cause);
	}
}
