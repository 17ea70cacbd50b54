/*
 * Credential subtype that adds a token string sent under "trusted_token", next to the "type" key
 * it inherits from Credential.
 */
package com.ta.android.protocol.request.object;

import com.google.gson.annotations.SerializedName;

public class WTATokenCredential extends Credential {

    @SerializedName("trusted_token")
    private String trustedToken;

    public String getTrustedToken() {
        return trustedToken;
    }

    public void setTrustedToken(String trustedToken) {
        this.trustedToken = trustedToken;
    }

}
