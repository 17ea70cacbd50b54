package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

import com.talnora.fpl.ita.secu.bw.client.TagLogger;

/**
 * Crypto exception which holds its own native crypto logger.
 *
 */
public class CryptoLoggerHolder extends CryptoException {
    /**
     * Built from the same "NativeCrypto" tag name as the logger in CryptoException.
     */
    private  final static TagLogger logger = TagLogger.forName("NativeCrypto");

}
