package com.ta.android.business.trc.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * The result of a TRC script and the script itself, as strings.
 */
public class TRCResponseString {

    /**
     * These annotations fix the JSON keys, so renaming the fields doesn't change them.
     */
    @SerializedName("result")
    private String result;

    @SerializedName("script")
    private String script;

    public void setResult(String result) {
        this.result = result;
    }

    public void setScript(String script) {
        this.script = script;
    }
}
