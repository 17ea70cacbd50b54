package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

/**
 * Raised when an crypto state exceptions occurs.
 */
public class CryptoStateException extends CryptoException {
}
