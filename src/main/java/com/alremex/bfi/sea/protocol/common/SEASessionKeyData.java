package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * Session key and its parameters, both Base64 encoded
 */
public class SEASessionKeyData implements PlainData {

    /**
     * The JSON keys are paramInb64 and skeyInb64, with a lowercase "b", which differs from the
     * Java field names.
     */
    @SerializedName("paramInb64")
    private String paramInB64;
    @SerializedName("skeyInb64")
    private String skeyInB64;

    /**
     * Base64 encoded parameters
     *
     * @return paramInB64
     */
    public String getParamInB64() {
        return paramInB64;
    }

    /**
     * Base64 encoded session key
     *
     * @return skeyInB64
     */
    public String getSkeyInB64() {
        return skeyInB64;
    }

    /**
     * Set Base64 encoded parameters
     */
    public void setParamInB64(String paramInB64) {
        this.paramInB64 = paramInB64;
    }

    /**
     * Set Base64 encoded session key
     */
    public void setSkeyInB64(String skeyInB64) {
        this.skeyInB64 = skeyInB64;
    }
}
