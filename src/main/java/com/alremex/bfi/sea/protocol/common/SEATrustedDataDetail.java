/*
 * Pairs a data name with its SEATrustedData object for Gson mapping; the accessors read and write
 * the fields directly, and the nested object is shared by reference.
 */
package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

public class SEATrustedDataDetail {

    @SerializedName("dataName")
    private String dataName;
    @SerializedName("seaTrustedData")
    private SEATrustedData seaTrustedData;

    public String getDataName() {
        return this.dataName;
    }

    public SEATrustedData getSeaTrustedData() {
        return this.seaTrustedData;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public void setSeaTrustedData(SEATrustedData seaTrustedData) {
        this.seaTrustedData = seaTrustedData;
    }
}
