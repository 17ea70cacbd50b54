package com.alremex.bfi.wta.high.client;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

/**
 * Receives the response of a fingerprint authentication when it finishes.
 */
public interface IFingerprintCallback {

    /**
     * Gets the final response once per finished authentication.
     */
    void onAuthenticationFinish(SdkCommonResponse response);
}
