package com.ta.android.exception;

import java.io.IOException;

/**
 * Thrown by the network interceptors when a body can't be wrapped or unwrapped.
 */
public class InterceptorException extends IOException {

	/**
	 * Extends IOException so it can pass through I/O method signatures.
	 */
	public InterceptorException(String message) {
		super(message);
	}
}
