/*
 * One entry of a SeaToken property list: a property type and its string value, serialized under
 * "type" and "value". SeaTokenPropertiesRegisterRequest sends a list of these with the SeaToken
 * id.
 */
package com.ta.android.protocol.request.object;

import com.google.gson.annotations.SerializedName;

import com.ta.android.protocol.enums.SeaTokenPropertyType;

public class SeaTokenProperty {

    @SerializedName("type")
    private SeaTokenPropertyType type;
    @SerializedName("value")
    private String value;

    public SeaTokenPropertyType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setType(SeaTokenPropertyType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
