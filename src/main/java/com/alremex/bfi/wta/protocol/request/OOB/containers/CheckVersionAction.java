package com.alremex.bfi.wta.protocol.request.OOB.containers;

/**
 * Body of the TA server's CheckVersionAction call.
 */
public class CheckVersionAction {
}
