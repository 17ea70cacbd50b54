package com.alremex.bfi.wta.protocol.response.OOB.containers;

/**
 * Body of the TA server's InitEnrollmentActionResponse call.
 */
public class InitEnrollmentActionResponse {
}
