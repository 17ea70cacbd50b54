package com.alremex.bfi.wta.protocol.response.OOB.containers;

/**
 * Body of the TA server's SendDataActionResponse call.
 */
public class SendDataActionResponse<T> {
}
