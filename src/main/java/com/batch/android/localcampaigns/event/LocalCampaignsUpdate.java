package com.batch.android.localcampaigns.event;

/**
 * Event dispatched once the stored local campaigns have changed.
 */
public class LocalCampaignsUpdate {
}
