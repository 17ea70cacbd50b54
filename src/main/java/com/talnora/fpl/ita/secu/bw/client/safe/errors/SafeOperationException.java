package com.talnora.fpl.ita.secu.bw.client.safe.errors;

/**
 * The exception which can be thrown while performing security-related operations.
 *
 */
public class SafeOperationException extends SafeBaseException {

    /**
     * Message-only constructor, so the message is logged to the NativeSafe logger when the
     * exception is created.
     */
    public SafeOperationException(final String message) {
        super(message);
    }

}
