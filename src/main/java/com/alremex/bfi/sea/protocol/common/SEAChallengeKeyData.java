package com.alremex.bfi.sea.protocol.common;

/**
 * Challenge key of the user, Base64 encoded, and its Base64 encoded parameters
 */
public class SEAChallengeKeyData {

    private String challengeKeyInb64;
    private String paramInb64;

    public String getChallengeKeyInb64() {
        return challengeKeyInb64;
    }

    public void setChallengeKeyInb64(String challengeKeyInb64) {
        this.challengeKeyInb64 = challengeKeyInb64;
    }

    /**
     * Parameters have no setter in this class, so they stay null unless filled reflectively.
     */
    public String getParamInb64() {
        return paramInb64;
    }
}
