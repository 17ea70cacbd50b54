/*
 * Maps a sync response status to the next scheduled sync action. The handled flag sends any
 * unmatched or invalid case to the fallback, which is a recheck after DEFAULT_RECHECK_DELAY. A
 * failed request takes the same fallback.
 */
package com.batch.android.webservice.listener.impl;

import androidx.annotation.NonNull;

import com.batch.android.FailReason;
import com.batch.android.di.providers.SyncScheduler;
import com.batch.android.query.response.SyncResponse;
import com.batch.android.webservice.listener.SyncResponseListener;

/**
 * Interprets a {@link SyncResponse} and triggers the expected behavior.
 */
public class SyncResponseHandler implements SyncResponseListener {

    /**
     * Default recheck delay
     */
    private static final long DEFAULT_RECHECK_DELAY = 15_000L;

    @Override
    public void onResponse(@NonNull SyncResponse response) {
        boolean handled = false;
        Long delay;

        switch (response.getStatus()) {

            case OK:
                handled = true;
                break;

            case RECHECK:
                // The server's retry delay is used, or 15000 when it is absent, and a negative
                // delay is raised to 0. For example, -300 schedules a recheck at 0.
                delay = response.retryDelay;
                if (delay == null) {
                    delay = DEFAULT_RECHECK_DELAY;
                }
                if (delay < 0) {
                    delay = 0L;
                }
                SyncScheduler.getInstance().scheduleRecheck(delay);
                handled = true;
                break;

            case RESEND:
                delay = response.retryDelay;
                // Unlike RECHECK, a missing delay here means resend at 0, not after the default.
                if (delay == null || delay < 0) {
                    delay = 0L;
                }
                SyncScheduler.getInstance().scheduleResend(delay);
                handled = true;
                break;

            case BUMP:
                // A bumpDelay of 0 or less leaves handled false, so the fallback runs instead. For
                // example, bumpDelay 0 leads to scheduleRecheck(15000).
                if(response.bumpDelay > 0) {
                    SyncScheduler.getInstance().scheduleBump(response.bumpDelay);
                    handled = true;
                }
                break;
        }

        if (!handled) {
            SyncScheduler.getInstance().scheduleRecheck(DEFAULT_RECHECK_DELAY);
        }
    }

    @Override
    public void onFailure(@NonNull FailReason reason) {
        SyncScheduler.getInstance().scheduleRecheck(DEFAULT_RECHECK_DELAY);
    }
}
