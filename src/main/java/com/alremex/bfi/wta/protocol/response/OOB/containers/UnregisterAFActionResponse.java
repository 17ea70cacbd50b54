package com.alremex.bfi.wta.protocol.response.OOB.containers;

/**
 * Body of the TA server's UnregisterAFActionResponse call.
 */
public class UnregisterAFActionResponse {
}
