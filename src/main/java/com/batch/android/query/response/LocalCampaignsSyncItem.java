package com.batch.android.query.response;

import androidx.annotation.NonNull;

import com.batch.android.campaign.Campaign;

import java.util.List;

/**
 * A sync item carrying the local campaigns.
 */
public class LocalCampaignsSyncItem extends SyncItem {

    private final List<Campaign> campaigns;

    public LocalCampaignsSyncItem(@NonNull List<Campaign> campaigns) {
        // Keeps the caller's list itself, not a copy; changes to it show through getCampaigns.
        this.campaigns = campaigns;
    }

    @NonNull
    public List<Campaign> getCampaigns() {
        return campaigns;
    }
}
