package com.alremex.bfi.wta.protocol.response.OOB.containers;

/**
 * Body of the TA server's UserDataActionResponse call.
 */
public class UserDataActionResponse {
}
