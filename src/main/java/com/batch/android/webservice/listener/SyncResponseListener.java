package com.batch.android.webservice.listener;

import androidx.annotation.NonNull;

import com.batch.android.FailReason;
import com.batch.android.query.response.SyncResponse;

/**
 * Listens to the result of a sync.
 */
public interface SyncResponseListener {

    /**
     * Receives the parsed answer, whose status tells what to do next.
     */
    void onResponse(@NonNull SyncResponse response);

    void onFailure(@NonNull FailReason reason);
}
