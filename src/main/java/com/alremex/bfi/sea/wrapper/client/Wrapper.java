package com.alremex.bfi.sea.wrapper.client;

import android.content.Context;

import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.ta.android.business.exceptions.IntegrityException;

/**
 * SDK client at the wrapper level, which holds the keys of the device.
 * The key handling is not implemented: these calls throw UnsupportedOperationException.
 */
public class Wrapper {

    private final Context context;

    public Wrapper(Context context) {
        this.context = context;
    }

    /**
     * Deletes the keys of the given fingerprint.
     */
    public void deleteFingerprintKeys(String finger) throws WTALowException, IntegrityException {
        // Throws whatever the finger, null included; the declared checked exceptions are never
        // raised here.
        throw new UnsupportedOperationException();
    }

    /**
     * Records that no fingerprint is registered any more.
     */
    public void unregisterFingerprintStatus() throws WTALowException, IntegrityException {
        // Throws on every call; the declared checked exceptions are never raised.
        throw new UnsupportedOperationException();
    }
}
