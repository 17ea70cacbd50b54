package com.alremex.bfi.sea.wb.client;

/**
 * Failure to read the white-box tables.
 */
public class WBIOException extends RuntimeException {

    /**
     * Carries only a message; the IOException is not kept as the cause.
     */
    public WBIOException(String message) {
        super(message);
    }
}
