/*
 * Base challenge read from a response, carrying only its factor type; SeaTokenInitResponse holds a
 * list of these, and AuthenticationFactorPINChallenge extends it.
 */
package com.ta.android.protocol.response.object;

import com.google.gson.annotations.SerializedName;

import com.ta.android.protocol.enums.AuthenticationFactorType;

public class AuthenticationFactorChallenge {

    @SerializedName("type")
    private AuthenticationFactorType type;

    public AuthenticationFactorType getType() {
        return type;
    }

    public void setType(AuthenticationFactorType type) {
        this.type = type;
    }

}
