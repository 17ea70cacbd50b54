package com.talnora.fpl.ita.secu.bw.client.safe.errors;

/**
 * The exception thrown when the protocol used for an operation has been followed incorrectly.
 *
 */
public class SafeProtocolException extends SafeWrappedException {

    /**
     * Logs on creation through the message-only constructor chain ending in SafeBaseException.
     */
    public SafeProtocolException(final String message) {
        super(message);
    }

}
