package com.alremex.bfi.sea.protocol.common;

/**
 * Meta context attached to a SEA context, profile or transaction.
 */
public class SEAMetaContext {
}
