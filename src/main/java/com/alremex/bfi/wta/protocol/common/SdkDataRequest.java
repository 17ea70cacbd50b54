package com.alremex.bfi.wta.protocol.common;

/**
 * Parameter of an SDK call whose value is a string.
 */
public class SdkDataRequest extends SdkRequest<String> {

    /**
     * Leaves key and value null until the setters run.
     */
    public SdkDataRequest() {
    }

    public SdkDataRequest(String key, String value) {
        super(key, value);
    }
}
