package com.alremex.bfi.wta.protocol.common;

/**
 * Data item of an SDK response: a key and its value.
 */
public class SdkDataResponse {

    /**
     * This class has setters only, so nothing here reads key or value back.
     */
    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
