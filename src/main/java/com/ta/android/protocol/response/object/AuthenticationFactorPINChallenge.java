/*
 * Challenge subtype that adds the "dvk_positions" value to the inherited factor type; the
 * positions stay a single string and are not parsed here.
 */
package com.ta.android.protocol.response.object;

import com.google.gson.annotations.SerializedName;

public class AuthenticationFactorPINChallenge extends AuthenticationFactorChallenge {

    @SerializedName("dvk_positions")
    private String dvkPositions;

    public String getDvkPositions() {
        return dvkPositions;
    }

    public void setDvkPositions(String dvkPositions) {
        this.dvkPositions = dvkPositions;
    }

}
