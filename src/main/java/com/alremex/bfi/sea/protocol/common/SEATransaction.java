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

    public void setLogo(String str) {
        this.logo = str;
    }

    public void setSeaMetaContextList(List<SEAMetaContext> list) {
        this.seaMetaContextList = list;
    }

    public void setTransactionDate(String str) {
        this.transactionDate = str;
    }

    public void setTransactionId(String str) {
        this.transactionId = str;
    }

    public void setTransactionStatus(String str) {
        this.transactionStatus = str;
    }

    public void setTransactionTitle(String str) {
        this.transactionTitle = str;
    }

    public void setTransactionType(String str) {
        this.transactionType = str;
    }
}
