package com.batch.android;

/**
 * Why a webservice call failed.
 */
public enum FailReason {
    /**
     * The only constant, so every onFailure call receives this value.
     */
    NETWORK_ERROR
}
