package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

import com.talnora.fpl.ita.secu.bw.client.TagLogger;
import com.talnora.fpl.ita.secu.bw.client.exceptions.BaseClientException;

/**
 * Raised when an crypto exceptions occurs.
 *
 */
public class CryptoException extends BaseClientException  {
    private final static String NATIVE_CRYPTO_LOGGER_NAME = "NativeCrypto";
    /**
     * Shared by the message-only constructor, so a message built without a caller's logger still
     * goes to the "NativeCrypto" tag.
     */
    private final static TagLogger NativeCryptoLogger = TagLogger.forName(NATIVE_CRYPTO_LOGGER_NAME);

    /**
     * Create an {@link CryptoException}
     */
    public CryptoException() {
        // The no-argument and wrapping constructors log nothing; only the constructors that take a
        // message log.
        super();

    }

    /**
     * Initializes a new crypto exceptions
     * @param e the source exception.
     */
    public CryptoException(Exception e) {
        super(e);
    }

    /**
     * Initializes a new crypto exceptions
     * @param message the message.
     * @param logger the logger.
     */
    public CryptoException(TagLogger logger, String message) {
        super(message);
        // Logs at construction, with the exception itself attached, so the error is recorded even
        // if no caller catches it; logger must not be null.
        logger.error( message, this);
    }

    /**
     * Initializes a new crypto exceptions
     * @param message the message.
     */
    public CryptoException(  String message) {
        super(message);
        NativeCryptoLogger.error( message, this);
    }

    /**
     * Initializes a new crypto exceptions
     * @param message the message.
     * @param e the source exception.
     * @param logger the logger.
     */
    public CryptoException(TagLogger logger, String message, Exception e) {
        super( message, e);
        logger.error( message, this);
    }


}
