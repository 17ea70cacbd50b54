package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * Data structure SEAAuthContext
 * <br/>Contains
 * <br/>{@link #getTransactionId()}
 * <br/>{@link #getAcceptanceHTML()}
 */
public class SEAAuthContext {

    /**
     * Gson maps JSON fields by these annotated names, so renaming a Java field does not change the
     * wire format.
     */
    @SerializedName("transactionId")
    private String transactionId;
    /**
     * A field missing from the JSON stays null after Gson deserialization.
     */
    @SerializedName("acceptanceHTML")
    private String acceptanceHTML;

    /**
     * Get acceptance HTML
     */
    public String getAcceptanceHTML() {
        return acceptanceHTML;
    }

    /**
     * Get transaction ID
     */
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Set acceptance HTML
     */
    public void setAcceptanceHTML(String acceptanceHTML) {
        this.acceptanceHTML = acceptanceHTML;
    }

    /**
     * Set transaction ID
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
