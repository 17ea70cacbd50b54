package com.alremex.bfi.sea.protocol.common;

/**
 * Challenge data
 */
public class SEAChallengeData {

    /**
     * Held as given; neither null nor empty is rejected.
     */
    private String challenge;

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }
}
