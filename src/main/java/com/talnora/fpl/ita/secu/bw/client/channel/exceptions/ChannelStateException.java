/*
 * Channel state error that carries the caller's message unchanged to the base exception.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

public class ChannelStateException extends SecureChannelException {

    public ChannelStateException(String message) {
      super(message);
    }
}
