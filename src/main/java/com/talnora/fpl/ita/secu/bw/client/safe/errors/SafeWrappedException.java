/*
 * Parent of the data, keystore and protocol errors; only the message-only constructor logs.
 */
package com.talnora.fpl.ita.secu.bw.client.safe.errors;

public class SafeWrappedException extends SafeBaseException {

    public SafeWrappedException(final String message) {
        super(message);
    }

    public SafeWrappedException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
