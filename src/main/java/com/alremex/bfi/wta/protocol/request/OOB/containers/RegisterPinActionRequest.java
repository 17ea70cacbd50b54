package com.alremex.bfi.wta.protocol.request.OOB.containers;

/**
 * Body of the TA server's RegisterPinActionRequest call.
 */
public class RegisterPinActionRequest {
}
