package com.alremex.bfi.wta.high.client;

import android.content.Context;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;

import java.util.List;

/**
 * Client of the PIN change and check.
 * The exchanges with the TA server are not implemented: these calls throw
 * UnsupportedOperationException.
 */
public class PinChange extends Client {

    public PinChange(Wrapper sdkClient, Context context) {
        super(sdkClient, context);
    }

    /**
     * Changes the PIN.
     */
    public SdkCommonResponse changePin(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Checks the PIN.
     */
    public SdkCommonResponse checkPin(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Initiates the change of the PIN.
     */
    public SdkCommonResponse initChangePin() {
        // Throws on every call.
        throw new UnsupportedOperationException();
    }
}
