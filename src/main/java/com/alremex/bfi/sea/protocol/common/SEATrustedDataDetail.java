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

    public void setDataName(String str) {
        this.dataName = str;
    }

    public void setSeaTrustedData(SEATrustedData sEATrustedData) {
        this.seaTrustedData = sEATrustedData;
    }
}
