package com.alremex.bfi.wta.protocol.response.OOB.containers;

/**
 * Body of the TA server's TestAuthenticationResponse call.
 */
public class TestAuthenticationResponse {
}
