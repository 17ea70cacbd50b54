package com.alremex.bfi.sea.wrapper.client.manager.biometric;

import android.content.Context;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.high.client.IFingerprintCallback;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.ta.android.network.Network;

/**
 * Listener of a biometric authentication that signs with the fingerprint key: subclasses turn
 * its outcomes (canceled, error, finished, succeeded) into SDK responses.
 */
public abstract class AbstractBiometricListenerSignature {

    protected Context context;
    protected IFingerprintCallback callback;
    protected Wrapper wrapperSea;
    protected Network network;
    protected String hashfingerElement;

    /**
     * All five values are stored as given, null included, and subclasses read them directly.
     */
    public AbstractBiometricListenerSignature(Context context, IFingerprintCallback callback, Wrapper wrapperSea,
            Network network, String hashfingerElement) {
        this.context = context;
        this.callback = callback;
        this.wrapperSea = wrapperSea;
        this.network = network;
        this.hashfingerElement = hashfingerElement;
    }

    /**
     * Stops listening. It does nothing: no listening session is kept here.
     */
    protected void stopListening() {
    }

    /**
     * Returns no response, unlike the other outcomes.
     */
    public abstract void onCanceled();

    public abstract SdkCommonResponse onError(String errorMessage);

    /**
     * Protected, unlike the other outcomes, so only this package and subclasses can call it.
     */
    protected abstract SdkCommonResponse onFinish(String finger);

    public abstract SdkCommonResponse onSucceeded(String signature);
}
