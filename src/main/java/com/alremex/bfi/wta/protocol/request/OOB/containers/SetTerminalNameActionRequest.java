package com.alremex.bfi.wta.protocol.request.OOB.containers;

/**
 * Body of the TA server's SetTerminalNameActionRequest call.
 */
public class SetTerminalNameActionRequest {
}
