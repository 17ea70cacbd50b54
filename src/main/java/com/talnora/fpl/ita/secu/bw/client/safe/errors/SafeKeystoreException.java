package com.talnora.fpl.ita.secu.bw.client.safe.errors;

/**
 * The exception thrown when an operation involving the keystore fails.
 *
 */
public class SafeKeystoreException extends SafeWrappedException {
    /**
     * Logs the message through the base constructor's NativeSafe logger.
     */
    public SafeKeystoreException(final String message) {
        super(message);
    }

    /**
     * Does not log, because the message-plus-cause base constructor has no logging call. Callers
     * must surface the cause themselves.
     */
    public SafeKeystoreException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
