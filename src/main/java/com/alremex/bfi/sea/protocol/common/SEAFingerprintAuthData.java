package com.alremex.bfi.sea.protocol.common;

/**
 * Fingerprint authentication data: challenge, contextual data and authentication context
 */
public class SEAFingerprintAuthData {

    private String challenge;
    private String contextualData;
    private SEAAuthContext authContext;

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    /**
     * Contextual data has no setter in this class, so it stays null unless filled reflectively.
     */
    public String getContextualData() {
        return contextualData;
    }

    public SEAAuthContext getAuthContext() {
        return authContext;
    }

    public void setAuthContext(SEAAuthContext authContext) {
        this.authContext = authContext;
    }
}
