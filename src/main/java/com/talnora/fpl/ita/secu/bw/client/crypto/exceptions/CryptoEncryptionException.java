package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

/**
 * Raised when an encryption exceptions occurs.
 */
public class CryptoEncryptionException extends CryptoException {
}
