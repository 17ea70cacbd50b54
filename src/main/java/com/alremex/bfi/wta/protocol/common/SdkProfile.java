/*
 * Describes a profile known to the SDK: its seaId, device name, status, profile name, alias,
 * pending-transaction count and key/value metadata. Every scalar is a string, so callers parse
 * numbers themselves, and a field absent from the JSON arrives as null. Gson binds each field to
 * the JSON key of the same name.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SdkProfile {
    @SerializedName(value = "seaId")
    private String seaId;

    @SerializedName(value = "deviceName")
    private String deviceName;

    @SerializedName(value = "status")
    private String status;

    /**
     * The count is held as text; nothing here converts it or checks its range.
     */
    @SerializedName(value = "nbPendingTrs")
    private String nbPendingTrs;

    @SerializedName(value = "profileName")
    private String profileName;

    @SerializedName(value = "alias")
    private String alias;

    /**
     * Same key/value entry type as SdkContext uses, stored by reference.
     */
    @SerializedName(value = "sdkMetaContextList")
    private ArrayList<SdkMetaContext> sdkMetaContextList;

    public String getAlias() {
        return alias;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getNbPendingTrs() {
        return nbPendingTrs;
    }

    public String getProfileName() {
        return profileName;
    }

    public ArrayList<SdkMetaContext> getSdkMetaContextList() {
        return sdkMetaContextList;
    }

    public String getSeaId() {
        return seaId;
    }

    public String getStatus() {
        return status;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setNbPendingTrs(String nbPendingTrs) {
        this.nbPendingTrs = nbPendingTrs;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setSdkMetaContextList(ArrayList<SdkMetaContext> sdkMetaContextList) {
        this.sdkMetaContextList = sdkMetaContextList;
    }

    public void setSeaId(String seaId) {
        this.seaId = seaId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
