package com.batch.android.webservice.listener.impl;

import androidx.annotation.NonNull;

import com.batch.android.FailReason;
import com.batch.android.webservice.listener.SyncCompletionCallback;

/**
 * Sync completion callback that does nothing.
 */

public final class SilentSyncListener implements SyncCompletionCallback {

    /**
     * Final and stateless, so any instance acts the same and can be shared.
     */
    @Override
    public void onSuccess() {
        // Default NoOp
    }

    @Override
    public void onFailure(@NonNull FailReason reason) {
        // Default NoOp
    }
}
