/*
 * Builds a one-off job for BlackWhiteLoaderJobService and hands it to the system JobScheduler, so
 * the loader runs no sooner than one second and no later than three seconds after this call.
 */
package com.talnora.fpl.ita.secu.bw.client.receivers;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.talnora.fpl.ita.secu.bw.client.TagLogger;
import com.talnora.fpl.ita.secu.bw.client.services.BlackWhiteLoaderJobService;

/****************************************************
 * Class BlackWhiteJobScheduler
 *
 * Schedules the Black & White loader job service.
 ****************************************************/
public class BlackWhiteJobScheduler {
    private static final TagLogger logger = TagLogger.forClass(BlackWhiteJobScheduler.class);

    /**
     * The ComponentName is resolved against the given context, so the job service must be declared
     * in that context's package.
     */
    public static void scheduleJob(Context context) {
        logger.debug("BW_API, BlackWhiteJobScheduler: scheduleJob begins");
        ComponentName serviceName = new ComponentName(context, BlackWhiteLoaderJobService.class);
        // Every call uses the same job id, so scheduling again replaces any pending job with that
        // id instead of queuing a second one.
        JobInfo.Builder builder = new JobInfo.Builder(/* arbitrary id */0, serviceName);
        // wait at least one second
        builder.setMinimumLatency(1 * 1000/*ms*/);
        // execute before deadline
        builder.setOverrideDeadline(3 * 1000/*ms*/);
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        jobScheduler.schedule(builder.build());
    }

}
