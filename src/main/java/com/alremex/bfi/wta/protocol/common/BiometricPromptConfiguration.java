/*
 * Carries the texts shown in a biometric prompt: title, subtitle, description and negative-button
 * label. Gson binds each field to the JSON key of the same name. Accessors store and return values
 * as given.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

public class BiometricPromptConfiguration {

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "subtitle")
    private String subtitle;

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "negativeButton")
    private String negativeButton;

    public String getDescription() {
        return description;
    }

    public String getNegativeButton() {
        return negativeButton;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNegativeButton(String negativeButton) {
        this.negativeButton = negativeButton;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Assigns all four texts without null checks.
     */
    public BiometricPromptConfiguration(String title, String subtitle, String description, String negativeButton) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.negativeButton = negativeButton;
    }

    /**
     * Leaves every field null until Gson or a setter fills it.
     */
    public BiometricPromptConfiguration() {
    }

}
