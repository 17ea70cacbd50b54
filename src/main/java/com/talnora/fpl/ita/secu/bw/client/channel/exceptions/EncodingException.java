/*
 * Encoding failure built either from a chained cause or from a metadata string.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

public class EncodingException extends SecureChannelException {

	public EncodingException(Throwable cause) {
		// Only the fixed prefix becomes the message; the cause's own text is reachable through the
		// chained cause.
		super("Encoding error: ", cause);
	}
	
	public EncodingException(String metadata){
		super("Encoding error: "+ metadata);
	}
	
}
