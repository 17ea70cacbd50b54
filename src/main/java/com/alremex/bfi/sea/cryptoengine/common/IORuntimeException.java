package com.alremex.bfi.sea.cryptoengine.common;

/**
 * Unchecked wrapper of an I/O failure of the crypto engine.
 */
public class IORuntimeException extends RuntimeException {

    /**
     * Keeps the cause so callers can reach the original I/O exception.
     */
    public IORuntimeException(Throwable cause) {
        super(cause);
    }
}
