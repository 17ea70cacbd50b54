/*
 * Describes one context returned in a response: its identifier and text, transaction type, id and
 * date, and a list of key/value metadata entries. Gson binds each field to the JSON key of the
 * same name. All values stay strings with no parsing or validation, and the getter returns the
 * stored list itself.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SdkContext {
    @SerializedName(value = "contextId")
    private String contextId;

    @SerializedName(value = "context")
    private String context;

    @SerializedName(value = "sdkMetaContextList")
    private ArrayList<SdkMetaContext> sdkMetaContextList;

    @SerializedName(value = "transactionType")
    private String transactionType;

    @SerializedName(value = "transactionId")
    private String transactionId;

    /**
     * Kept as raw text; no date format is enforced or parsed here.
     */
    @SerializedName(value = "transactionDate")
    private String transactionDate;

    public String getContext() {
        return context;
    }

    public String getContextId() {
        return contextId;
    }

    public ArrayList<SdkMetaContext> getSdkMetaContextList() {
        return sdkMetaContextList;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setSdkMetaContextList(ArrayList<SdkMetaContext> sdkMetaContextList) {
        this.sdkMetaContextList = sdkMetaContextList;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
