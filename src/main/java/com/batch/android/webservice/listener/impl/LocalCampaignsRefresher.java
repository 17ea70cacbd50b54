/*
 * Takes the items of a sync response and keeps only those that carry local campaigns. For each one
 * it saves the campaigns to local campaign storage and then dispatches an update event. create()
 * reads the dispatcher and storage from the providers once, and the instance keeps them. The
 * constructor is private, so create() is the only way to build an instance. A failure only logs
 * its reason and leaves storage untouched.
 */
package com.batch.android.webservice.listener.impl;

import androidx.annotation.NonNull;

import com.batch.android.FailReason;
import com.batch.android.di.providers.ComponentProvider;
import com.batch.android.di.providers.StorageProvider;
import com.batch.android.dispatch.Dispatcher;
import com.batch.android.localcampaigns.LocalCampaignsStorage;
import com.batch.android.localcampaigns.event.LocalCampaignsUpdate;
import com.batch.android.log.Logger;
import com.batch.android.query.response.LocalCampaignsSyncItem;
import com.batch.android.query.response.SyncItem;
import com.batch.android.webservice.listener.LocalCampaignsListener;

import java.util.List;

/**
 * Refreshes the local campaigns and saves them to the {@link LocalCampaignsStorage}
 */
public class LocalCampaignsRefresher implements LocalCampaignsListener {

    private Dispatcher dispatcher;

    private LocalCampaignsStorage storage;

    private LocalCampaignsRefresher(@NonNull Dispatcher dispatcher, @NonNull LocalCampaignsStorage storage) {
        this.dispatcher = dispatcher;
        this.storage = storage;
    }

    /**
     * Creates an instance of LocalCampaignsRefresher.
     * @return LocalCampaignsRefresher instance
     */
    public static LocalCampaignsRefresher create() {
        return new LocalCampaignsRefresher(
                ComponentProvider.getDispatcher(),
                StorageProvider.getLocalCampaignsStorage());
    }

    @Override
    public void onSuccess(@NonNull List<SyncItem> response) {
        // Other sync item types are skipped. Local campaign items are handled in list order, each
        // with its own save and event, so an empty list saves and dispatches nothing.
        for (SyncItem item : response) {
            if (item instanceof LocalCampaignsSyncItem) {
                handleLocalCampaign((LocalCampaignsSyncItem)item);
            }
        }
    }

    @Override
    public void onFailure(@NonNull FailReason reason) {
        Logger.error("LocalCampaigns", "Error while refreshing local campaigns: " + reason.toString());
    }

    private void handleLocalCampaign(@NonNull LocalCampaignsSyncItem item) {
        // Saving comes before dispatching, so whoever handles the update event can already read
        // the newly saved campaigns.
        storage.saveCampaigns(item.getCampaigns());
        dispatcher.dispatch(new LocalCampaignsUpdate());
    }

}
