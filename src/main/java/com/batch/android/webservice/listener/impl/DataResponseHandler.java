/*
 * Turns the result of a data sync request into the next scheduled step. A successful response
 * schedules a data sync from its token and expiry. Any failure, whatever its reason, schedules a
 * resend with a fixed 5_000L delay.
 */
package com.batch.android.webservice.listener.impl;

import androidx.annotation.NonNull;

import com.batch.android.FailReason;
import com.batch.android.di.providers.SyncScheduler;
import com.batch.android.query.response.DataSyncResponse;
import com.batch.android.webservice.listener.DataResponseListener;

public class DataResponseHandler implements DataResponseListener {

    @Override
    public void onResponse(@NonNull DataSyncResponse response) {
        SyncScheduler.getInstance().scheduleDataSync(response.token, response.expiry);
    }

    @Override
    public void onFailure(@NonNull FailReason reason) {
        SyncScheduler.getInstance().scheduleResend(5_000L);
    }
}
