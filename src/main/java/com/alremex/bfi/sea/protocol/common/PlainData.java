package com.alremex.bfi.sea.protocol.common;

/**
 * Marks the data objects that are trusted (ciphered) as a whole before they are sent.
 */
public interface PlainData {
}
