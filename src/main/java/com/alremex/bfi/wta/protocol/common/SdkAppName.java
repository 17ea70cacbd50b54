/*
 * Pairs an application name with the profile names tied to it, bound by Gson to the keys name and
 * profiles. The list is kept by reference, so later changes to the caller's list show through
 * getProfiles.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SdkAppName {
    @SerializedName("profiles")
    private List<String> profiles;

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public List<String> getProfiles() {
        return profiles;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfiles(List<String> profiles) {
        this.profiles = profiles;
    }

    public SdkAppName(List<String> profiles, String name) {
        this.profiles = profiles;
        this.name = name;
    }

    public SdkAppName() {
    }
}
