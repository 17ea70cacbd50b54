package com.alremex.bfi.wta.protocol.common;

/**
 * Parameter of an SDK call: a key and its value.
 */
public class SdkRequest<T> {

    private String key;
    private T value;

    /**
     * Leaves key and value null until the setters run.
     */
    public SdkRequest() {
    }

    /**
     * Stores both as given, null included; T fixes the value type.
     */
    public SdkRequest(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
