/*
 * Pairs a TRCScript with a seed string under the JSON keys "script" and "seed". Unlike
 * TRCResponse, neither field is initialized, so both stay null until they are set or filled by
 * deserialization.
 */
package com.ta.android.business.trc.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the encrypted script and the seed as string.
 */

public class TRCSeededScript {

    @SerializedName("script")
    private TRCScript script;

    @SerializedName("seed")
    private String seed;

    public TRCScript getScript() {
        return script;
    }

    public String getSeed() {
        return seed;
    }

    public void setScript(TRCScript script) {
        this.script = script;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }
}
