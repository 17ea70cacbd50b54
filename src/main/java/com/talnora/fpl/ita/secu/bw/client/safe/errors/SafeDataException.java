package com.talnora.fpl.ita.secu.bw.client.safe.errors;

/**
 * The exception thrown when a security operation fails because some data involved
 * in the operation is unusable or malformed.
 *
 */
public class SafeDataException extends SafeWrappedException {
    /**
     * Logs its message on creation through the single-message base constructor, like the other
     * message-only subclasses.
     */
    public SafeDataException(final String message) {
        super(message);
    }
}
