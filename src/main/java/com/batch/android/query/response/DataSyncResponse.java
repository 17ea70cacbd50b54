package com.batch.android.query.response;

/**
 * The server's answer to a data sync request: the token to sync with, and when it expires.
 */
public class DataSyncResponse {

    public final String token;
    public final long expiry;

    /**
     * Both values are kept as given, with no check for null.
     */
    public DataSyncResponse(String token, long expiry) {
        this.token = token;
        this.expiry = expiry;
    }
}
