package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

/**
 * Signals that an operation is invalid.
 */
public class OperationInvalidException extends SecureChannelException {

	/**
	 * Signals a call that is not allowed in the current situation.
	 */
	public OperationInvalidException(String message){
		super("operation invalid: " + message);
	}
	
}
