package com.ta.android.protocol.response;

import com.google.gson.annotations.SerializedName;

/**
 * SeaToken Reactivation Response
 */
public class SeaTokenReactivationResponse extends FOMOBV2Response {

    /**
     * Boxed Integer; null when "nb_devices" is absent, so check it before unboxing.
     */
    @SerializedName("nb_devices")
    private Integer nbDevices;

    /**
     * Gets the number of devices.
     *
     * @return the number of devices
     */
    public Integer getNbDevices() {
        return nbDevices;
    }

    /**
     * Sets the number of devices.
     *
     * @param nbDevices the number of devices
     */
    public void setNbDevices(Integer nbDevices) {
        this.nbDevices = nbDevices;
    }
}
