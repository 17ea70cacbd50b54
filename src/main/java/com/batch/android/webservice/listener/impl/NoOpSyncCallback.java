package com.batch.android.webservice.listener.impl;

import androidx.annotation.NonNull;

import com.batch.android.FailReason;
import com.batch.android.webservice.listener.SyncCallback;

/**
 * This sync callback does nothing.
 */
public class NoOpSyncCallback implements SyncCallback {

    /**
     * Callers can pass this when they do not care about the sync result.
     */
    @Override
    public void onSuccess() {
        // Nothing to do
    }

    @Override
    public void onFailure(@NonNull FailReason reason) {
        // Nothing to do
    }

}
