package com.alremex.bfi.sea.cryptoengine.common;

/**
 * Parameter missing for the crypto engine.
 */
public class MissingParameterException extends Exception {

    /**
     * Checked, unlike the white-box client's exception of the same name.
     */
    public MissingParameterException(String message) {
        super(message);
    }
}
