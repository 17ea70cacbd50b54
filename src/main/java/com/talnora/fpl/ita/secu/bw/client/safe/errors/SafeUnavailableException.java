package com.talnora.fpl.ita.secu.bw.client.safe.errors;

/**
 * The exception thrown when the keystore cannot be used because it is currently unavailable.
 *
 */
public class SafeUnavailableException extends Exception {
}
