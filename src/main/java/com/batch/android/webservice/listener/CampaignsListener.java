package com.batch.android.webservice.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.batch.android.FailReason;
import com.batch.android.campaignfetch.CampaignItem;

import java.util.List;

/**
 * Listen to fetch campaigns success and error.
 */
public interface CampaignsListener {

    /**
     * Called when the campaigns fetch starts.
     */
    void onStart();

    /**
     * Called when the campaigns fetch succeeded.
     *
     * @param campaigns the fetched campaigns
     */
    void onSuccess(List<CampaignItem> campaigns);

    /**
     * Called when an error happened during the campaigns fetch.
     *
     * @param reason          Reason why the call failed
     * @param cachedCampaigns campaigns passed along with the failure
     */
    void onFailure(@NonNull FailReason reason, @Nullable List<CampaignItem> cachedCampaigns);
}
