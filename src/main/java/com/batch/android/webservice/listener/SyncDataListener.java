package com.batch.android.webservice.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.batch.android.campaign.Campaign;

/**
 * Listener receiving either a {@link Campaign} or an error.
 */
public interface SyncDataListener {

    /**
     * Called when an error happened.
     *
     * @param message Error description
     */
    void onError(@NonNull String message);

    /**
     * Called when the call was successful.
     *
     * @param campaign Resulting campaign
     */
    void onResult(@Nullable Campaign campaign);

}
