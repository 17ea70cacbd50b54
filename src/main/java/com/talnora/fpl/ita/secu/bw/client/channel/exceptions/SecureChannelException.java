/*
 * Base for channel-level errors; it offers only message and message-with-cause constructors, which
 * its subclasses call.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

public class SecureChannelException extends SecureBaseException{

    public SecureChannelException(String message, Throwable cause) {
        super(message, cause);
    }

    public SecureChannelException(String message) {
        super(message);
    }
}
