package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

import com.talnora.fpl.ita.secu.bw.client.TagLogger;
import com.talnora.fpl.ita.secu.bw.client.crypto.key.KeyOperation;

/**
 * Raised when an invalid argument is passed.
 *
 */
public class InvalidCryptoArgumentException extends CryptoException {
    /**
     * Initializes a new crypto argument invalid exceptions
     * @param internalLogger the logger to use.
     * @param op the operation which raise the exceptions.
     * @param argumentName the name of the argument
     * @param reason the reason
     */
    public InvalidCryptoArgumentException(TagLogger internalLogger, KeyOperation op, String argumentName, String reason) {
        // Produces "<op name>: The argument <name> is invalid: <reason>". The reason is appended
        // after formatting, so a '%' in it is not read as a format token. op must not be null.
        super(internalLogger,String.format("%s: The argument %s is invalid: ",op.getName(),argumentName)+reason);
    }
}
