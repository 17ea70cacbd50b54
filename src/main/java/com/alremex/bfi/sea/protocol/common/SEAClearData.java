package com.alremex.bfi.sea.protocol.common;

/**
 * Clear data of a SEA response.
 */
public class SEAClearData {
}
