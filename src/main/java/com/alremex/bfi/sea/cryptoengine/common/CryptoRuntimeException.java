package com.alremex.bfi.sea.cryptoengine.common;

/**
 * Unchecked wrapper of a cryptographic failure of the crypto engine.
 */
public class CryptoRuntimeException extends RuntimeException {

    /**
     * Keeps the cause so callers can reach the original checked exception.
     */
    public CryptoRuntimeException(Throwable cause) {
        super(cause);
    }
}
