package com.ta.android.protocol.request;

import com.google.gson.annotations.SerializedName;

import com.ta.android.protocol.request.object.SeaTokenProperty;

import java.util.List;

/**
 * SeaToken Property Register Request
 */
public class SeaTokenPropertiesRegisterRequest extends FOMOBV2Request {

    /**
     * Boxed Integer; null means no id is sent, since Gson omits nulls by default.
     */
    @SerializedName("seatoken_id")
    private Integer seaTokenId;
    /**
     * Each entry is sent as a type/value pair.
     */
    @SerializedName("seatoken_property_list")
    private List<SeaTokenProperty> seaTokenPropertyList;

    /**
     * Gets the SeaToken id.
     *
     * @return the SeaToken id
     */
    public Integer getSeaTokenId() {
        return seaTokenId;
    }

    /**
     * Gets the SeaToken properties list.
     *
     * @return the SeaToken properties list
     */
    public List<SeaTokenProperty> getSeaTokenPropertyList() {
        return seaTokenPropertyList;
    }

    /**
     * Sets the SeaToken id.
     *
     * @param seaTokenId the SeaToken id
     */
    public void setSeaTokenId(Integer seaTokenId) {
        this.seaTokenId = seaTokenId;
    }

    /**
     * Sets the SeaToken properties list.
     *
     * @param seaTokenPropertyList the SeaToken properties list
     */
    public void setSeaTokenPropertyList(List<SeaTokenProperty> seaTokenPropertyList) {
        this.seaTokenPropertyList = seaTokenPropertyList;
    }

}
