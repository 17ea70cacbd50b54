package com.alremex.bfi.wta.protocol.common;

/**
 * Terminal information of an SDK response.
 */
public class SdkTerminalInformation {
}
