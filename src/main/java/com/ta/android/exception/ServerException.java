package com.ta.android.exception;

/**
 * Thrown when the server answers with an error return code.
 */
public class ServerException extends ManagerException {

	private final String code;
	private final String label;

	public ServerException(String code, String label) {
		// Only the label becomes the message; the code is read with getCode.
		super(label);
		this.code = code;
		this.label = label;
	}

	public String getCode() {
		return code;
	}

	public String getLabel() {
		return label;
	}
}
