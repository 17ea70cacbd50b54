package com.batch.android.webservice.listener;

import androidx.annotation.NonNull;

import com.batch.android.FailReason;
import com.batch.android.query.response.DataSyncResponse;

/**
 * Listens to the result of a data sync.
 */
public interface DataResponseListener {

    /**
     * Called with the token and its expiry when the data sync succeeds.
     */
    void onResponse(@NonNull DataSyncResponse response);

    void onFailure(@NonNull FailReason reason);
}
