package com.alremex.bfi.sea.wb.client;

/**
 * Input of the white-box cipher whose length is not a block length.
 */
public class InvalidInputLengthException extends Exception {

    /**
     * Checked, so callers must handle a block length other than 16 bytes.
     */
    public InvalidInputLengthException(String message) {
        super(message);
    }
}
