package com.batch.android.di.providers;

import com.batch.android.localcampaigns.LocalCampaignsStorage;

/**
 * Provides the SDK's shared storages.
 */
public final class StorageProvider {

    /**
     * One storage for the whole process, so every caller sees the same saved campaigns.
     */
    private static final LocalCampaignsStorage LOCAL_CAMPAIGNS_STORAGE = new LocalCampaignsStorage();

    private StorageProvider() {
    }

    public static LocalCampaignsStorage getLocalCampaignsStorage() {
        return LOCAL_CAMPAIGNS_STORAGE;
    }
}
