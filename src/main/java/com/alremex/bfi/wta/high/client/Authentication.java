package com.alremex.bfi.wta.high.client;

import android.content.Context;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;

import java.util.List;

/**
 * Client of the authentication requests: contexts, transactions, acceptance and refusal.
 * The exchanges with the TA server are not implemented: these calls throw
 * UnsupportedOperationException.
 */
public class Authentication extends Client {

    /**
     * Both values go to Client as given.
     */
    public Authentication(Wrapper sdkClient, Context context) {
        super(sdkClient, context);
    }

    /**
     * Accepts an authentication request.
     */
    public SdkCommonResponse accept(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Retrieves the list of contexts.
     */
    public SdkCommonResponse getContexts(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Retrieves the transactions.
     */
    public SdkCommonResponse getTransactions(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }

    /**
     * Refuses an authentication request.
     */
    public SdkCommonResponse refuse(List<? extends SdkRequest> request) {
        // Throws for every request list, null or empty included.
        throw new UnsupportedOperationException();
    }
}
