/*
 * Holds one key/value string pair. Gson binds it to the capitalized keys Key and Value, unlike the
 * lower-case keys used by the other classes here.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

public class SdkMetaContext {
    @SerializedName(value = "Key")
    private String Key;

    @SerializedName(value = "Value")
    private String Value;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setValue(String value) {
        Value = value;
    }
}
