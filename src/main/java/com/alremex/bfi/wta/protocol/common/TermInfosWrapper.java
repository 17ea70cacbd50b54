package com.alremex.bfi.wta.protocol.common;

import com.alremex.bfi.sea.wrapper.client.Wrapper;

/**
 * Terminal information of the SDK client.
 */
public class TermInfosWrapper {

    /**
     * Stored as given, null included.
     */
    private final Wrapper sdkClient;

    public TermInfosWrapper(Wrapper sdkClient) {
        this.sdkClient = sdkClient;
    }
}
