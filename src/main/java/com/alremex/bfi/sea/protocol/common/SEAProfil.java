package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Structure SEAProfil
 */
public class SEAProfil {
    /**
     * The JSON keys come from the annotations, so these names must match what the peer sends.
     */
    @SerializedName("alias")
    private String alias;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("nbPendingTrs")
    private String nbPendingTrs;
    @SerializedName("profilName")
    private String profilName;
    @SerializedName("seaId")
    private String seaId;
    @SerializedName("seaMetaContextList")
    private List<SEAMetaContext> seaMetaContextList;
    @SerializedName("status")
    private String status;

    /**
     * Get alias
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Get device name
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Get number of pending transactions
     */
    public String getNbPendingTrs() {
        return nbPendingTrs;
    }

    /**
     * Get profile name
     */
    public String getProfilName() {
        return profilName;
    }

    /**
     * Get SEA ID
     */
    public String getSeaId() {
        return seaId;
    }

    /**
     * Get META context list
     */
    public List<SEAMetaContext> getSeaMetaContextList() {
        return seaMetaContextList;
    }

    /**
     * Get profile status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Set alias
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Set device name
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Set number of pending transactions
     */
    public void setNbPendingTrs(String nbPendingTrs) {
        this.nbPendingTrs = nbPendingTrs;
    }

    /**
     * Set profile name
     */
    public void setProfilName(String profilName) {
        this.profilName = profilName;
    }

    /**
     * Set SEA ID
     */
    public void setSeaId(String seaId) {
        this.seaId = seaId;
    }

    /**
     * Set META context list
     */
    public void setSeaMetaContextList(List<SEAMetaContext> seaMetaContextList) {
        this.seaMetaContextList = seaMetaContextList;
    }

    /**
     * Set profile status
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
