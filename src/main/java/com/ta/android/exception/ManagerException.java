package com.ta.android.exception;

/**
 * Thrown by the framework's managers.
 */
public class ManagerException extends Exception {

	/**
	 * Base of NetworkException and ServerException; catching it covers both.
	 */
	public ManagerException(String message) {
		super(message);
	}
}
