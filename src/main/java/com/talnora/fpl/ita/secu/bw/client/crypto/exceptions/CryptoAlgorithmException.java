package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

/**
 * Raised when the algorithm is not supported.
 */
public class CryptoAlgorithmException extends CryptoException {
}
