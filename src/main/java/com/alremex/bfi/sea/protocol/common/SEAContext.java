package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Structure SEAContext
 * <br/>Contains
 * <br/>{@link #getSeaMetaContextList()}
 * <br/>{@link #getTransactionType()}
 * <br/>{@link #getTransactionDate()}
 * <br/>{@link #getSeaAuthContext()}
 * <br/>{@link #getContextId()}
 * <br/>{@link #getSeaTrustedAuthContext()}
 */
public class SEAContext {

    /**
     * The JSON keys come from these annotations rather than from the field names. Changing a key
     * breaks compatibility with the other side of the protocol.
     */
    @SerializedName("seaMetaContextList")
    private List<SEAMetaContext> seaMetaContextList;
    @SerializedName("transactionType")
    private String transactionType;
    @SerializedName("transactionDate")
    private String transactionDate;
    @SerializedName("seaAuthContext")
    private SEAAuthContext seaAuthContext;
    @SerializedName("contextId")
    private String contextId;
    @SerializedName("seaTrustedAuthContext")
    private SEATrustedData seaTrustedAuthContext;

    /**
     * Context ID
     *
     * @return contextId
     */
    public String getContextId() {
        return contextId;
    }

    /**
     * Get structure SEAAuthContext
     */
    public SEAAuthContext getSeaAuthContext() {
        return seaAuthContext;
    }

    /**
     * Get META context list
     */
    public List<SEAMetaContext> getSeaMetaContextList() {
        return seaMetaContextList;
    }

    /**
     * Get structure "seaTrustedAuthContext"
     */
    public SEATrustedData getSeaTrustedAuthContext() {
        return seaTrustedAuthContext;
    }

    /**
     * Transaction date
     *
     * @return transactionDate
     */
    public String getTransactionDate() {
        return transactionDate;
    }

    /**
     * Transaction type
     */
    public String getTransactionType() {
        return transactionType;
    }

    /**
     * Set context ID
     */
    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    /**
     * Set structure "seaAuthContext"
     */
    public void setSeaAuthContext(SEAAuthContext seaAuthContext) {
        this.seaAuthContext = seaAuthContext;
    }

    /**
     * Set META context list
     */
    public void setSeaMetaContextList(List<SEAMetaContext> seaMetaContextList) {
        this.seaMetaContextList = seaMetaContextList;
    }

    /**
     * Set structure "seaTrustedAuthContext"
     */
    public void setSeaTrustedAuthContext(SEATrustedData seaTrustedAuthContext) {
        this.seaTrustedAuthContext = seaTrustedAuthContext;
    }

    /**
     * Set transaction date
     */
    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    /**
     * Set transaction type
     */
    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
