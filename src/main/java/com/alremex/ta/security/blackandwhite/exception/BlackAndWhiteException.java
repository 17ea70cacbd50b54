package com.alremex.ta.security.blackandwhite.exception;

/**
 * Raised when the Black&White library can't give the SDK its Safe.
 */
public class BlackAndWhiteException extends Exception {

    public BlackAndWhiteException(String message) {
        // Keeps the underlying failure as the cause, so its stack trace survives.
        super(message);
    }

    public BlackAndWhiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
