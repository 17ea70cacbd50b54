/*
 * Thrown when a handshake is requested on a channel that is already ready; the caller's metadata
 * is appended to the message.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

public class ChannelAlreadyReadyException extends SecureChannelException {

	public ChannelAlreadyReadyException(String metadata) {
		super("The secure channel is already ready : no handshake is needed " + metadata);
	}
}
