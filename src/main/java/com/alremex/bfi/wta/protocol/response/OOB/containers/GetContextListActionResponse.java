package com.alremex.bfi.wta.protocol.response.OOB.containers;

/**
 * Body of the TA server's GetContextListActionResponse call.
 */
public class GetContextListActionResponse {
}
