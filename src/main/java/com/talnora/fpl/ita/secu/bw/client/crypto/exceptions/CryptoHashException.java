package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

/**
 * Raised when an hash function exceptions occurs.
 */
public class CryptoHashException extends CryptoException {
}
