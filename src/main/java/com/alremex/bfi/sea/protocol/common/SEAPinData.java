package com.alremex.bfi.sea.protocol.common;

/**
 * PIN data
 */
public class SEAPinData {

    /**
     * Held as given; neither null nor length is checked.
     */
    private String pin;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
