package com.talnora.fpl.ita.secu.bw.client.services;

import android.Manifest;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Build;

import com.talnora.fpl.ita.secu.bw.client.BlackWhiteAPI;
import com.talnora.fpl.ita.secu.bw.client.TagLogger;
import com.talnora.fpl.ita.secu.bw.client.exceptions.BlackAndWhiteAlreadyLoadedException;

/****************************************************
 * Class BlackWhiteLoaderJobService
 *
 * Background job service to load the Black&White library
 *
 * This service will not run if
 * 1 - the RECEIVE_BOOT_COMPLETED permission is not granted.
 * 2 - BlackWhiteLoaderService has the exported attribute set to true, making it accessible to other apps
 ****************************************************/
public class BlackWhiteLoaderJobService extends JobService {
    private static final TagLogger logger = TagLogger.forClass(BlackWhiteLoaderJobService.class);

    //Check that the service is allowed to run on boot
    public boolean hasBootPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getApplicationContext().checkSelfPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED) == PackageManager.PERMISSION_DENIED) {
                logger.debug("BW_API, BlackWhiteLoaderJobService: permission RECEIVE_BOOT_COMPLETED is not granted, the service will be unable to start at boot");
                return false;
            }
        }
        return true;
    }

    /*Check that the service is not exported
    (either explicitely by exported attribute
    or implicitely by having an intent-filter)
    */
    public boolean isServiceExported() {
        boolean exported;
        try {
            ComponentName componentName = new ComponentName(getApplicationContext(), BlackWhiteLoaderService.class);
            exported = getPackageManager().getServiceInfo(componentName, 0).exported;
            if (exported) {
                logger.debug("BW_API, BlackWhiteLoaderJobService: The exported attribute value of BlackWhiteLoaderService is true, making the service accessible to other apps, which is not wanted");
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            logger.debug("BW_API, BlackWhiteLoaderJobService: service attribute error " + e);
        }
        return false;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        logger.debug("BW_API, BlackWhiteLoaderJobService: BlackWhiteLoaderJobService: onStartJob begins");
        if (hasBootPermission() && !isServiceExported()) {

            try {
                boolean loadSuccess = BlackWhiteAPI.loadNativeLibrary(this);
                logger.debug("BW_API, BlackWhiteLoaderJobService: blackwhiteAPI loaded ? " + loadSuccess);
                if (loadSuccess) {
                    logger.debug("BW_API, BlackWhiteLoaderJobService: blackwhiteAPI has loaded");
                } else {
                    logger.debug("BW_API, BlackWhiteLoaderJobService: blackwhiteAPI did not load properly");
                    stopSelf();
                }
            } catch (BlackAndWhiteAlreadyLoadedException e) {
                logger.debug("BW_API, BlackWhiteLoaderJobService: The blackwhiteAPI is already loaded");
            }

        } else {
            logger.debug("BW_API, BlackWhiteLoaderJobService: BlackWhiteLoaderJobService: not allowed to run");
            stopSelf();
        }
        // The load runs synchronously above, so returning false tells the scheduler the job is
        // already finished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Nothing is left running to stop, so the job is not rescheduled.
        return false;
    }
}
