/*
 * Internal channel error, built from a text message or from a cause whose message it reuses.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

/**
 * Channel exception due to internal error
 */
public class InternalException extends SecureChannelException {

    public InternalException(String message) {
        super("Internal error: " + message);
    }

    public InternalException(Throwable cause) {
        // cause.getMessage() is read here, so a null cause throws NullPointerException, and a
        // cause without a message gives "Internal error: null".
        super("Internal error: " + cause.getMessage(), cause);
    }
}
