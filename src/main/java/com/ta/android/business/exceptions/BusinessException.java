package com.ta.android.business.exceptions;

import com.ta.android.monitoring.Monitor;

/**
 * Thrown by the business layer.
 */
public class BusinessException extends Exception {

	private final Monitor.Method method;

	/**
	 * @param message a message describing the exception
	 * @param method the method where the exception occured
	 */
	public BusinessException(String message, Monitor.Method method) {
		super(message);
		// The Monitor method where the failure occurred, as given by the caller.
		this.method = method;
	}
}
