package com.alremex.bfi.wta.protocol.common;

/**
 * Configuration properties of the SDK for one key.
 */
public class ConfigurationData {

    /**
     * Nothing in this class assigns these fields, so a new instance returns null for each string
     * and false for supportedPin.
     */
    private String appName;
    private String certificate;
    private String urlServer;
    private boolean supportedPin;
    private String certificatesPublicKeyHashList;

    public String getAppName() {
        return appName;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getUrlServer() {
        return urlServer;
    }

    public boolean isSupportedPin() {
        return supportedPin;
    }

    public String getCertificatesPublicKeyHashList() {
        return certificatesPublicKeyHashList;
    }
}
