/*
 * Root of the safe error hierarchy. Constructors given a message without a cause log it at error
 * level together with the exception itself, and so does the logger-message-cause form; the
 * no-argument, cause-only and message-with-cause forms only pass through.
 */
package com.talnora.fpl.ita.secu.bw.client.safe.errors;

import com.talnora.fpl.ita.secu.bw.client.TagLogger;
import com.talnora.fpl.ita.secu.bw.client.exceptions.BaseClientException;

public class SafeBaseException extends BaseClientException {

    private static final String NATIVE_SAFE_LOGGER_NAME = "NativeSafe";
    private static final TagLogger NativeSafeLogger = TagLogger.forName(NATIVE_SAFE_LOGGER_NAME);

    public SafeBaseException() {
    }

    public SafeBaseException(Exception e) {
        super(e);
    }

    public SafeBaseException(TagLogger logger, final String message) {
        super(message);
        logger.error(message, this);
    }

    public SafeBaseException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Logs through the shared NativeSafe logger, so every subclass calling super(message) logs
     * too.
     */
    public SafeBaseException(String message) {
        super(message);
        NativeSafeLogger.error(message, this);
    }

    public SafeBaseException(TagLogger logger, String message, Exception e) {
        super(message, e);
        logger.error(message, this);
    }
}
