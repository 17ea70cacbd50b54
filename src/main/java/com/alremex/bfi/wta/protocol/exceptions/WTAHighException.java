package com.alremex.bfi.wta.protocol.exceptions;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;

public class WTAHighException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * May be null; no message is passed up, so getMessage returns null.
     */
    private ReturnCodeSDK raison;

    public WTAHighException(ReturnCodeSDK raison) {
        this.raison = raison;
    }

    public ReturnCodeSDK getraison() {
        return raison;
    }
}
