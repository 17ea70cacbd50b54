package com.batch.android.query.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * The server's answer to a sync: what to do next, and when.
 */
public class SyncResponse {

    public enum Status {
        OK,
        RECHECK,
        RESEND,
        BUMP
    }

    @NonNull
    private final Status status;

    /**
     * Delay in ms before a recheck or resend, if the server gave one.
     */
    @Nullable
    public final Long retryDelay;

    /**
     * Delay in ms before a bump.
     */
    public final long bumpDelay;

    public SyncResponse(@NonNull Status status, @Nullable Long retryDelay, long bumpDelay) {
        // Fails at once with a NullPointerException naming status, so getStatus never returns
        // null.
        this.status = Objects.requireNonNull(status, "status");
        // Kept as given, null included; bumpDelay, a primitive, can't be absent.
        this.retryDelay = retryDelay;
        this.bumpDelay = bumpDelay;
    }

    @NonNull
    public Status getStatus() {
        return status;
    }
}
