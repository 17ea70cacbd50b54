package com.ta.android.business.exceptions;

import com.ta.android.monitoring.Monitor;

/**
 * Thrown when an integrity exception occurred
 *
 */
public class IntegrityException extends BusinessException {

	private String label;

	/**
	 * Creates an IntegrityException
	 *
	 * @param message a message describing the exception
	 * @param method the method where the exception occured
	 * @param label the error label
	 *
	 * @see BusinessException
	 */
	public IntegrityException(String message, Monitor.Method method, String label) {
		super(message, method);

		this.label = label;
	}

	/**
	 * The error label
	 *
	 * @return the error label
	 */
	public String getLabel() {
		return label;
	}
}
