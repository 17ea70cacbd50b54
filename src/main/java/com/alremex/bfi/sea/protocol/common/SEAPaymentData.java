package com.alremex.bfi.sea.protocol.common;

/**
 * Payment data: amount and free text
 */
public class SEAPaymentData {

    /**
     * Amount is held as unparsed text, so its format is up to whoever sets it.
     */
    private String amount;
    private String freeText;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFreeText() {
        return freeText;
    }

    public void setFreeText(String freeText) {
        this.freeText = freeText;
    }
}
