package com.alremex.bfi.wta.protocol.response.OOB.containers;

/**
 * Body of the TA server's NotifyActionResponse call.
 */
public class NotifyActionResponse {
}
