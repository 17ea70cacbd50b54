package com.alremex.bfi.wta.protocol.request.OOB.containers;

/**
 * Body of the TA server's FinalizeAuthenticationRequest call.
 */
public class FinalizeAuthenticationRequest {
}
