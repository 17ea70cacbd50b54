package com.alremex.bfi.wta.protocol.common;

/**
 * Data item of an SDK response.
 */
public class SdkDataResponse {
}
