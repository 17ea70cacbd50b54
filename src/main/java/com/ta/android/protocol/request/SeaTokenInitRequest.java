package com.ta.android.protocol.request;

import com.google.gson.annotations.SerializedName;

import com.ta.android.protocol.enums.AuthenticationFactorType;

import java.util.List;

/**
 * SeaToken Initiation Request containing the wanted authentication factors
 */
public class SeaTokenInitRequest extends FOMOBV2Request {

    /**
     * The order of the list is kept in the JSON array as given.
     */
    @SerializedName("wanted_authentication_factors")
    private List<AuthenticationFactorType> wantedAuthenticationFactors;

    /**
     * Gets the wanted authentication factors.
     *
     * @return the wanted authentication factors
     */
    public List<AuthenticationFactorType> getWantedAuthenticationFactors() {
        return wantedAuthenticationFactors;
    }

    /**
     * Sets the wanted authentication factors.
     *
     * @param wantedAuthenticationFactors the wanted authentication factors
     */
    public void setWantedAuthenticationFactors(List<AuthenticationFactorType> wantedAuthenticationFactors) {
        this.wantedAuthenticationFactors = wantedAuthenticationFactors;
    }

}
