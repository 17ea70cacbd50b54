package com.batch.android.localcampaigns;

import androidx.annotation.NonNull;

import com.batch.android.campaign.Campaign;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the local campaigns; a save replaces the ones held before.
 */
public class LocalCampaignsStorage {

    private List<Campaign> campaigns = new ArrayList<>();

    public synchronized void saveCampaigns(@NonNull List<Campaign> newCampaigns) {
        // Copies the list, so later changes to the caller's list don't reach the store.
        campaigns = new ArrayList<>(newCampaigns);
    }

    @NonNull
    public synchronized List<Campaign> getCampaigns() {
        // Returns a copy; callers can't alter what is held.
        return new ArrayList<>(campaigns);
    }
}
