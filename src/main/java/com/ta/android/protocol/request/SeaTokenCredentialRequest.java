package com.ta.android.protocol.request;

import com.google.gson.annotations.SerializedName;

import com.ta.android.protocol.enums.CredentialType;
import com.ta.android.protocol.request.object.Credential;

import java.util.Map;

/**
 * SeaToken Credential Request containing the credentials
 */
public class SeaTokenCredentialRequest extends FOMOBV2Request {

    /**
     * Keys are CredentialType values; with Gson's default map handling each enum key becomes a
     * JSON object property name.
     */
    @SerializedName("credentials")
    private Map<CredentialType, Credential> credentials;
    /**
     * Boxed Integer so an unset id stays null, and Gson leaves null fields out of the JSON by
     * default.
     */
    @SerializedName("seatoken_id")
    private Integer seaTokenId;

    /**
     * Gets the map of credentials.
     *
     * @return the credentials
     */
    public Map<CredentialType, Credential> getCredentials() {
        return credentials;
    }

    /**
     * Gets the SeaToken id.
     *
     * @return the SeaToken id
     */
    public Integer getSeaTokenId() {
        return seaTokenId;
    }

    /**
     * Sets the map of credentials.
     *
     * @param credentials the credentials
     */
    public void setCredentials(Map<CredentialType, Credential> credentials) {
        this.credentials = credentials;
    }

    /**
     * Sets the SeaToken id.
     *
     * @param seaTokenId the SeaToken id
     */
    public void setSeaTokenId(Integer seaTokenId) {
        this.seaTokenId = seaTokenId;
    }

}
