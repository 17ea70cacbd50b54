package com.batch.android.webservice.listener;

import androidx.annotation.NonNull;

import com.batch.android.FailReason;
import com.batch.android.query.response.SyncItem;

import java.util.List;

/**
 * Listens to the result of a local campaigns refresh.
 */
public interface LocalCampaignsListener {

    /**
     * Items may be of several SyncItem subclasses, such as LocalCampaignsSyncItem.
     */
    void onSuccess(@NonNull List<SyncItem> response);

    void onFailure(@NonNull FailReason reason);
}
