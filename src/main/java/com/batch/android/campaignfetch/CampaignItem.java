package com.batch.android.campaignfetch;

/**
 * A campaign as returned by a campaigns fetch.
 */
public class CampaignItem {
}
