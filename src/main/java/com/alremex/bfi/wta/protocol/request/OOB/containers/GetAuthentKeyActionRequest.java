package com.alremex.bfi.wta.protocol.request.OOB.containers;

/**
 * Body of the TA server's GetAuthentKeyActionRequest call.
 */
public class GetAuthentKeyActionRequest {
}
