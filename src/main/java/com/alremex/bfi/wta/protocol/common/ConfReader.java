package com.alremex.bfi.wta.protocol.common;

import android.content.Context;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;

/**
 * Reads the SDK configuration properties.
 * Reading the stored properties is not implemented: getProperties throws
 * UnsupportedOperationException.
 */
public class ConfReader {

    private final Context context;
    private final Wrapper sdkClient;

    public ConfReader(Context context, Wrapper sdkClient) {
        this.context = context;
        this.sdkClient = sdkClient;
    }

    /**
     * Reads the configuration properties of the given key.
     */
    public ConfigurationData getProperties(String propertiesKey) throws WTAHighException {
        // Throws for every key, null included, and never raises the declared WTAHighException.
        throw new UnsupportedOperationException();
    }
}
