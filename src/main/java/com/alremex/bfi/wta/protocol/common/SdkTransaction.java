package com.alremex.bfi.wta.protocol.common;

/**
 * Transaction information of an SDK response.
 */
public class SdkTransaction {
}
