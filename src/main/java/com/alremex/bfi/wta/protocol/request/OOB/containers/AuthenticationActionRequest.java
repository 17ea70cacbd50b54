package com.alremex.bfi.wta.protocol.request.OOB.containers;

/**
 * Body of the TA server's AuthenticationActionRequest call.
 */
public class AuthenticationActionRequest {
}
