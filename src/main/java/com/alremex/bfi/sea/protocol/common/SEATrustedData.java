package com.alremex.bfi.sea.protocol.common;

/**
 * Trusted data: the class name of the data and the data itself, clear or ciphered in Base64
 */
public class SEATrustedData {

    private String className;
    /**
     * Clear text or Base64 ciphertext; className names the type of the data.
     */
    private String data;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
