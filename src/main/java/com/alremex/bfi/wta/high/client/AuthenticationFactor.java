package com.alremex.bfi.wta.high.client;

import android.content.Context;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.common.ConfigurationData;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.ta.android.network.Network;

import java.util.List;

/**
 * Client of the authentication factors (biometry).
 * The exchanges with the TA server are not implemented: these calls throw
 * UnsupportedOperationException.
 */
public class AuthenticationFactor extends Client {

    protected Network network;

    /**
     * The network is stored as given, null included.
     */
    public AuthenticationFactor(Wrapper sdkClient, Context context, Network network) {
        super(sdkClient, context);
        this.network = network;
    }

    /**
     * Adds a biometry.
     */
    public SdkCommonResponse addBiometry(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Cancels an initiated authentication.
     */
    public SdkCommonResponse cancelInitAuthentication(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Initiates the registration of an authentication factor.
     */
    public SdkCommonResponse initRegisterAF(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Checks whether authentication factors are available.
     */
    public SdkCommonResponse isAFAvailable(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Registers an authentication factor.
     */
    public SdkCommonResponse registerAF(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Unregisters an authentication factor.
     */
    public SdkCommonResponse unregisterAF(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Passes the configuration data to the factor clients.
     */
    public void setConfigurationDataForChildren(ConfigurationData configurationData) {
        // Throws on every call, so no configuration reaches the factor clients.
        throw new UnsupportedOperationException();
    }

    /**
     * Passes the TA service to the factor clients.
     */
    public void setTaServiceForChildren(TaService taService) {
        // Throws on every call, so no TA service reaches the factor clients.
        throw new UnsupportedOperationException();
    }
}
