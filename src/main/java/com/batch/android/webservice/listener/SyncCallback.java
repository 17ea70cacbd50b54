package com.batch.android.webservice.listener;

import androidx.annotation.NonNull;

import com.batch.android.FailReason;

/**
 * Called with the outcome of a sync.
 */
public interface SyncCallback {

    void onSuccess();

    /**
     * Called instead of onSuccess when the sync fails.
     */
    void onFailure(@NonNull FailReason reason);
}
