package com.alremex.bfi.wta.high.client;

import android.content.Context;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.ta.android.network.Network;

import java.util.List;

/**
 * Client of the SDK configuration: check, deactivation, notification, SSE information and profiles.
 * The exchanges with the TA server are not implemented: these calls throw
 * UnsupportedOperationException.
 */
public class Configuration extends Client {

    protected Network network;

    protected PinChange pinChange;

    /**
     * The network and the PIN client are stored as given, null included.
     */
    public Configuration(Wrapper sdkClient, Context context, Network network, PinChange pinChange) {
        super(sdkClient, context);
        this.network = network;
        this.pinChange = pinChange;
    }

    /**
     * Checks the SDK with the given request.
     */
    public SdkCommonResponse checkSDK(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Deactivates the device.
     */
    public SdkCommonResponse deactivate(boolean bKeepAF, boolean bNotifyServer) {
        // Throws whatever the two flags are.
        throw new UnsupportedOperationException();
    }

    /**
     * Sends a notification request.
     */
    public SdkCommonResponse notify(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Sends back the server information for SSE.
     */
    public SdkCommonResponse retrieveSSEInfo(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Updates the SSE information.
     */
    public SdkCommonResponse updateSSEInfo(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Retrieves the activation profiles.
     */
    public SdkCommonResponse getProfiles(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Retrieves the activation profiles of the application.
     */
    public SdkCommonResponse getProfilesByAppName() {
        // Throws on every call.
        throw new UnsupportedOperationException();
    }
}
