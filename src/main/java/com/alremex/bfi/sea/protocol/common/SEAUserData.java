package com.alremex.bfi.sea.protocol.common;

/**
 * User data and its name
 */
public class SEAUserData {

    /**
     * Value and name are set separately; neither is checked for null.
     */
    private String userData;
    private String userDataName;

    public String getUserData() {
        return userData;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public String getUserDataName() {
        return userDataName;
    }

    public void setUserDataName(String userDataName) {
        this.userDataName = userDataName;
    }
}
