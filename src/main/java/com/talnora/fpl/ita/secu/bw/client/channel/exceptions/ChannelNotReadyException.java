/*
 * Signals that the secure channel is not ready, appending the caller's metadata to a fixed
 * message.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

public class ChannelNotReadyException extends SecureChannelException {

	public ChannelNotReadyException(String metadata) {
		super("The secure channel is not ready " + metadata);
	}
}
