package com.alremex.bfi.sea.cryptoengine.client;

/**
 * Platform the crypto engine runs on; on Android the default security providers are used.
 */
public enum Platform {
    /**
     * The only constant, so a non-null Platform is always Android.
     */
    Android
}
