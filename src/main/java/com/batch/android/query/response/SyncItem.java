package com.batch.android.query.response;

/**
 * One item of a sync response.
 */
public abstract class SyncItem {
}
