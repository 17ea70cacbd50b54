package com.alremex.bfi.sea.protocol.common;

/**
 * Authentication data: PIN, contextual data and authentication context
 */
public class SEAAuthData {

    private String pin;
    private String contextualData;
    private SEAAuthContext authContext;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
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
