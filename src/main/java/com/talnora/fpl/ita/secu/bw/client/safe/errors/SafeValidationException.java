package com.talnora.fpl.ita.secu.bw.client.safe.errors;

/**
 * The exception thrown when some data fails validation.
 *
 */
public class SafeValidationException extends SafeBaseException {
    /**
     * Goes through the single-message base constructor, so the message is logged to the NativeSafe
     * logger on creation.
     */
    public SafeValidationException(final String message) {
        super(message);
    }
}
