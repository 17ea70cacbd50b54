package com.ta.android.protocol.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Generic response
 */
public class FOMOBV2Response {

    /**
     * Kept as a String, so callers compare return codes as text, not numbers.
     */
    @SerializedName("return_code")
    private String returnCode;
    @SerializedName("return_label")
    private String returnLabel;
    @SerializedName("error_message")
    private String errorMessage;
    /**
     * Null when the server sends no "validation_errors" key, not an empty list.
     */
    @SerializedName("validation_errors")
    private List<String> validationErrors;

    /**
     * Gets the error message.
     *
     * @return the error message
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Gets the return code.
     *
     * @return the return code
     */
    public String getReturnCode() {
        return returnCode;
    }

    /**
     * Gets the return label.
     *
     * @return the return label
     */
    public String getReturnLabel() {
        return returnLabel;
    }

    /**
     * Gets the validation errors.
     *
     * @return the validation errors
     */
    public List<String> getValidationErrors() {
        return validationErrors;
    }

    /**
     * Sets the error message.
     *
     * @param errorMessage the error message
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Sets the return code.
     *
     * @param returnCode the return code
     */
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Sets the return label.
     *
     * @param returnLabel the return label
     */
    public void setReturnLabel(String returnLabel) {
        this.returnLabel = returnLabel;
    }

    /**
     * Sets the validation errors.
     *
     * @param validationErrors the validation errors
     */
    public void setValidationErrors(List<String> validationErrors) {
        this.validationErrors = validationErrors;
    }
}
