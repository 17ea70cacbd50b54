package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

/**
 * Raised when an crypto key exceptions occurs.
 */
public class CryptoKeyException extends CryptoException {
}
