package com.talnora.fpl.ita.secu.bw.client.services;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;

import com.talnora.fpl.ita.secu.bw.client.BlackWhiteAPI;
import com.talnora.fpl.ita.secu.bw.client.TagLogger;
import com.talnora.fpl.ita.secu.bw.client.exceptions.BlackAndWhiteAlreadyLoadedException;

/****************************************************
 * Class BlackWhiteLoaderService
 *
 * Background service to load the Black&White library
 *
 * This service will not run if
 * 1 - the RECEIVE_BOOT_COMPLETED permission is not granted.
 * 2 - it has the exported attribute set to true, making it accessible to other apps
 ****************************************************/
public class BlackWhiteLoaderService extends Service {
    private static final TagLogger logger = TagLogger.forClass(BlackWhiteLoaderService.class);

    /*Check that the service is allowed to run on boot
       */
    public boolean hasBootPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getApplicationContext().checkSelfPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED) == PackageManager.PERMISSION_DENIED) {
                logger.debug("BW_API, BlackWhiteLoaderService: permission RECEIVE_BOOT_COMPLETED is not granted, the service will be unable to start at boot");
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
                logger.debug("BW_API, BlackWhiteLoaderService: The exported attribute value of BlackWhiteLoaderService is true, making the service accessible to other apps, which is not wanted");
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            logger.debug("BW_API, BlackWhiteLoaderService: service attribute error " + e);
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        logger.debug("BW_API, BlackWhiteLoaderService: onBind begins");
        // Binding is not supported; clients can only start the service.
        return null;
    }

    @Override
    public void onCreate() {
        logger.debug("BW_API, BlackWhiteLoaderService: onCreate begins");
        // This callback is called once at Service startup, before onStartCommand
        if (hasBootPermission() && !isServiceExported()) {

            try {
                boolean loadSuccess = BlackWhiteAPI.loadNativeLibrary(this);
                logger.debug("BW_API, BlackWhiteLoaderService: blackwhiteAPI loaded ? " + loadSuccess);
                if (loadSuccess) {
                    logger.debug("BW_API, BlackWhiteLoaderService: blackwhiteAPI has loaded");
                } else {
                    logger.debug("BW_API, BlackWhiteLoaderService: blackwhiteAPI did not load properly");
                    // stopSelf ends the service. A later start creates a new instance and tries
                    // the load again.
                    stopSelf();
                }
            } catch (BlackAndWhiteAlreadyLoadedException e) {
                logger.debug("BW_API, BlackWhiteLoaderService: The blackwhiteAPI is already loaded");
                e.printStackTrace();
            }

        } else {
            logger.debug("BW_API, BlackWhiteLoaderService: Black&White service not allowed to run");
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        logger.debug("BW_API, BlackWhiteLoaderService: onDestroy begins");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger.debug("BW_API, BlackWhiteLoaderService: onStartCommand begins");
        // the lib init is done in onCreate, not here
        if (hasBootPermission() && !isServiceExported()) {
            // Sticky, so the system recreates the service, and onCreate tries the load again,
            // after the process is killed.
            return Service.START_STICKY;
        } else {
            logger.debug("BW_API, BlackWhiteLoaderService: Black&White service not allowed to run");
            stopSelf();
            return Service.START_NOT_STICKY;
        }
    }
}
