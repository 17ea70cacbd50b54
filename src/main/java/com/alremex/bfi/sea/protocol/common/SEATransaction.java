/*
 * Carries one transaction record that Gson maps from and to JSON, with each field bound to the key
 * in its @SerializedName. Every getter returns its field and every setter replaces it with no
 * checks, so null, empty or duplicate values pass through unchanged. The date, status and type
 * stay plain strings with no parsing here. The SEAMetaContext list is held by reference, so edits
 * to a list passed in or returned show up in this object.
 */
package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SEATransaction {

    @SerializedName("transactionType")
    private String transactionType;
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("logo")
    private String logo;
    @SerializedName("transactionTitle")
    private String transactionTitle;
    @SerializedName("transactionDate")
    private String transactionDate;
    @SerializedName("transactionStatus")
    private String transactionStatus;
    /**
     * Gson fills this from a JSON array; a payload with no such key leaves it null rather than
     * empty.
     */
    @SerializedName("seaMetaContextList")
    private List<SEAMetaContext> seaMetaContextList;

    public String getLogo() {
        return logo;
    }

    public List<SEAMetaContext> getSeaMetaContextList() {
        return seaMetaContextList;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionTitle() {
        return transactionTitle;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSeaMetaContextList(List<SEAMetaContext> seaMetaContextList) {
        this.seaMetaContextList = seaMetaContextList;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setTransactionTitle(String transactionTitle) {
        this.transactionTitle = transactionTitle;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
