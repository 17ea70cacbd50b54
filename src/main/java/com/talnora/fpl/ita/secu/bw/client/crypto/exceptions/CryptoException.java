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
     * @param m the message.
     * @param l the logger.
     */
    public CryptoException(TagLogger l, String m) {
        super(m);
        // Logs at construction, with the exception itself attached, so the error is recorded even
        // if no caller catches it; l must not be null.
        l.error( m, this);
    }

    /**
     * Initializes a new crypto exceptions
     * @param m the message.
     */
    public CryptoException(  String m) {
        super(m);
        NativeCryptoLogger.error( m, this);
    }

    /**
     * Initializes a new crypto exceptions
     * @param m the message.
     * @param e the source exception.
     * @param l the logger.
     */
    public CryptoException(TagLogger l, String m, Exception e) {
        super( m, e);
        l.error( m, this);
    }


}
