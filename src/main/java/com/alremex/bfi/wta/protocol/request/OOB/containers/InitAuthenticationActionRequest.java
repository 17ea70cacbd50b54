package com.alremex.bfi.wta.protocol.request.OOB.containers;

/**
 * Body of the TA server's InitAuthenticationActionRequest call.
 */
public class InitAuthenticationActionRequest {
}
