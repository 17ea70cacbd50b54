package com.alremex.bfi.sea.protocol.common;

/**
 * Content of a QR code
 */
public class SEAQrCodeContent {

    /**
     * Held as given; the URL is neither parsed nor checked.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
