package com.alremex.bfi.wta.protocol.request.OOB.containers;

/**
 * Body of the TA server's GetTerminalNameActionRequest call.
 */
public class GetTerminalNameActionRequest {
}
