package com.alremex.bfi.wta.high.client;

import android.content.Context;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;

import java.util.List;

/**
 * Client of the device activation.
 * The exchanges with the TA server are not implemented: these calls throw
 * UnsupportedOperationException.
 */
public class Enrollment extends Client {

    /**
     * Null until setConfiguration is called; the constructor leaves it unset.
     */
    protected Configuration configuration;

    public Enrollment(Wrapper sdkClient, Context context) {
        super(sdkClient, context);
    }

    /**
     * Activates the device.
     */
    public SdkCommonResponse activate(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Cancels the activation.
     */
    public SdkCommonResponse cancelActivation() {
        // Throws on every call.
        throw new UnsupportedOperationException();
    }

    /**
     * Initiates the activation.
     */
    public SdkCommonResponse initActivation(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Pushes activation data.
     */
    public SdkCommonResponse pushActivationData(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Registers a PIN.
     */
    public SdkCommonResponse registerPin(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Retrieves the activation status.
     */
    public SdkCommonResponse getStatusActivation() {
        throw new UnsupportedOperationException();
    }

    /**
     * The only working call here; it accepts null and replaces any earlier value.
     */
    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }
}
