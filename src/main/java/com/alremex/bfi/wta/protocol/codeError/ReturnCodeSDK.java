package com.alremex.bfi.wta.protocol.codeError;

/**
 * Return codes of the SDK calls: each has its value, the code, and its tag, the label.
 */
public enum ReturnCodeSDK {
    /**
     * Values are strings, so "00" and "0" are different codes.
     */
    OK("00", "OK"),
    AF_05_FINGERPRINT_AUTHENTICATION_ERROR("AF05", "FINGERPRINT_AUTHENTICATION_ERROR"),
    AF_07_AUTHENT_CANCELED("AF07", "AUTHENT_CANCELED"),
    /**
     * Plain numeric codes and AF-prefixed codes share one value space.
     */
    ERROR_SDK_INTEGRITY("98", "ERROR_SDK_INTEGRITY"),
    ERROR_TECHNICAL("99", "ERROR_TECHNICAL");

    private final String value;
    private final String tag;

    ReturnCodeSDK(String value, String tag) {
        this.value = value;
        this.tag = tag;
    }

    public String getValue() {
        return value;
    }

    public String getTag() {
        return tag;
    }
}
