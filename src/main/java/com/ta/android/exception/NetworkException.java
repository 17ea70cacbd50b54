package com.ta.android.exception;

/**
 * Thrown when the server can't be reached.
 */
public class NetworkException extends ManagerException {

	private final String label;

	public NetworkException(String label) {
		// The label serves as both the message and getLabel's value.
		super(label);
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
