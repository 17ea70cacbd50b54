package com.alremex.bfi.wta.protocol.response.OOB.containers;

/**
 * Body of the TA server's FinalizeAuthenticationActionResponse call.
 */
public class FinalizeAuthenticationActionResponse {
}
