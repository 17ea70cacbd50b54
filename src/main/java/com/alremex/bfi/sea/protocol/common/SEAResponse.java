package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Structure SEAResponse
 * <br/>Contains {@link #getReturnCode()}
 * <br/>Contains {@link #getReturnLabel()}
 * <br/>Contains {@link #getSeaTrustedDataDetailList()}
 * <br/>Contains {@link #getSeatrustedData()}
 */
public class SEAResponse {
    /**
     * Each JSON key comes from its annotation. Note the lowercase "t" in seatrustedData, which
     * must stay as it is to match the payload.
     */
    @SerializedName("returnCode")
    private String returnCode;
    @SerializedName("returnLabel")
    private String returnLabel;
    @SerializedName("seaTrustedDataDetailList")
    private List<SEATrustedDataDetail> seaTrustedDataDetailList;
    @SerializedName("seatrustedData")
    private SEATrustedData seatrustedData;

    /**
     * Get return code
     */
    public String getReturnCode() {
        return returnCode;
    }

    /**
     * Get return label
     */
    public String getReturnLabel() {
        return returnLabel;
    }

    /**
     * Not supported
     *
     * @throws UnsupportedOperationException always
     */
    public SEAClearData getSeaClearData() {
        // This getter throws on every call, and the class has no field to back it.
        throw new UnsupportedOperationException();
    }

    /**
     * Get trusted data detail list
     */
    public List<SEATrustedDataDetail> getSeaTrustedDataDetailList() {
        return seaTrustedDataDetailList;
    }

    /**
     * Get trusted data structure
     */
    public SEATrustedData getSeatrustedData() {
        return seatrustedData;
    }

    /**
     * Set return code
     */
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * @param returnLabel the returnLabel to set
     */
    public void setReturnLabel(String returnLabel) {
        this.returnLabel = returnLabel;
    }

    /**
     * Set trusted data detail list
     */
    public void setSeaTrustedDataDetailList(List<SEATrustedDataDetail> seaTrustedDataDetailList) {
        this.seaTrustedDataDetailList = seaTrustedDataDetailList;
    }

    /**
     * Set trusted data structure
     */
    public void setSeatrustedData(SEATrustedData seatrustedData) {
        this.seatrustedData = seatrustedData;
    }
}
