package com.alremex.bfi.sea.wb.client;

/**
 * Parameter missing for the white-box cipher.
 */
public class MissingParameterException extends RuntimeException {

    /**
     * Unchecked, unlike the crypto engine's checked exception of the same name.
     */
    public MissingParameterException(String message) {
        super(message);
    }
}
