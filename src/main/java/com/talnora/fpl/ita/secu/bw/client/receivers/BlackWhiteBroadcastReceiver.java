package com.talnora.fpl.ita.secu.bw.client.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talnora.fpl.ita.secu.bw.client.TagLogger;
import com.talnora.fpl.ita.secu.bw.client.services.BlackWhiteLoaderService;

/****************************************************
 * Class BlackWhiteBroadcastReceiver
 *
 * Starts the Black&White loader when a broadcast is received
 ****************************************************/
public class BlackWhiteBroadcastReceiver extends BroadcastReceiver {

    private static final TagLogger logger = TagLogger.forClass(BlackWhiteLoaderService.class);

    /**
     * Runs on the main thread for each matching broadcast; both branches only hand the work off
     * and return at once.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        /* API 26 and above go through the JobScheduler,
         * older versions start the loader service directly */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            logger.debug("BW_API, BroadcastReceiver: Use of BlackWhiteJobScheduler");
            // Background service starts are restricted from API 26 on, so the load is run as a
            // scheduled job instead.
            BlackWhiteJobScheduler.scheduleJob(context);
        } else {
            logger.debug("BW_API, BroadcastReceiver: Use of BlackWhiteLoaderService");
            // Starting an already running service does not recreate it, so onCreate and the
            // library load run only once per service lifetime.
            context.startService(new Intent(context, BlackWhiteLoaderService.class));
        }
    }
}
