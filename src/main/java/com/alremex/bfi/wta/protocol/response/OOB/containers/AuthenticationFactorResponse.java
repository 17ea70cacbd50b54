package com.alremex.bfi.wta.protocol.response.OOB.containers;

/**
 * Body of the TA server's AuthenticationFactorResponse call.
 */
public class AuthenticationFactorResponse {
}
