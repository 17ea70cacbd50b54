package com.batch.android.webservice.listener;

import androidx.annotation.NonNull;

import com.batch.android.FailReason;

/**
 * Called when a sync completes.
 */
public interface SyncCompletionCallback {

    void onSuccess();

    /**
     * Called instead of onSuccess when the sync fails.
     */
    void onFailure(@NonNull FailReason reason);
}
