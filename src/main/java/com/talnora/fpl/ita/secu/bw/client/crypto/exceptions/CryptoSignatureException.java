package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

/**
 * Raised when an signature exceptions occurs.
 */
public class CryptoSignatureException extends CryptoException {
}
