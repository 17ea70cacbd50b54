package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

/**
 * Raised when a keys derivation exceptions occurs.
 */
public class CryptoDerivationException extends CryptoException {
}
