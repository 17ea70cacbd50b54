/*
 * Lazily created singleton that connects to Google Play Services location and writes each position
 * it receives into TCState. getInstance builds the instance only when fine-location permission is
 * granted; otherwise it logs an error and returns the current instance, which may be null. The
 * constructor starts the client connection. onConnected then registers for periodic balanced-power
 * updates and seeds TCState with the last known location. The start and stop methods add or remove
 * those updates later.
 */
package com.zentatix.lib;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.zentatix.lib.core.TCLogger;
import com.zentatix.lib.core.TCPermissions;

public class TCLocation implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener
{

    private Context appContext;

    @SuppressLint("StaticFieldLeak")
    private static volatile TCLocation INSTANCE;

    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * Update interval in milliseconds, passed to LocationRequest.setInterval. Set it before the
     * instance is built, because the constructor reads it. A value of 0 is replaced by 1800000,
     * which is 30 minutes.
     */
    public static int GPSInterval = 0;
    /**
     * Double-checked locking on the volatile INSTANCE builds a single instance even with
     * concurrent callers. The permission is checked on every call, but an instance built earlier
     * is still returned when the permission is missing.
     */
    public static TCLocation getInstance(Context context) {
        if (TCPermissions.checkForPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (INSTANCE == null) {
                synchronized (TCLocation.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new TCLocation(context);
                    }
                }
            }
        }
        else {
            TCLogger.getInstance().logMessage("Please ask permission to use LOCATION before instantiating TCLocation", Log.ERROR);
        }
        return INSTANCE;
    }

    private TCLocation(Context context) {
        // Keeps the application context rather than the one passed in, so the static singleton
        // does not hold on to an activity.
        appContext = context.getApplicationContext();
        // Without Play Services, googleApiClient and locationRequest stay null, and later calls
        // that use them do nothing.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(appContext) != ConnectionResult.SUCCESS) {
            return;
        }

        googleApiClient = new GoogleApiClient.Builder(appContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // The default is written back into the static field, so after the first instance
        // GPSInterval reads 1800000 rather than 0.
        if (0 == GPSInterval) {
            GPSInterval = 1800000;
        }
        locationRequest.setInterval(GPSInterval);
        googleApiClient.connect();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onConnected(Bundle bundle) {
        if (TCPermissions.checkForPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Updates are requested only if the permission is still granted when the connection
            // completes. Without it, the client stays connected but TCState receives no positions.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);

            // The last known location may be null, for example when no fix exists yet. TCState is
            // then left unchanged until the first update arrives.
            final Location cachedLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (cachedLocation != null) {
                TCState.getInstance().setLongitudeLatitude(cachedLocation.getLongitude(), cachedLocation.getLatitude());
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects at once and marks the location as unavailable. A later onConnected or
        // location update sets coordinates again.
        if (googleApiClient != null) googleApiClient.connect();
        TCState.getInstance().locationUnavailable();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        TCLogger.getInstance().logMessage("Location error: "+connectionResult.getErrorMessage(), Log.ERROR);
    }


    @Override
    public void onLocationChanged(Location location) {
        TCState.getInstance().setLongitudeLatitude(location.getLongitude(), location.getLatitude());
    }


    /**
     * Starts listening to location updates again.
     */
    @SuppressLint("MissingPermission")
    public void startListeningToLocation() {
        // Does nothing when Play Services was unavailable (the client is null) or when the
        // permission is missing. Unlike stopListeningToLocation, it does not check isConnected.
        if (googleApiClient != null && TCPermissions.checkForPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    /**
     * You can shutdown listening to location if you don't need it anymore.
     */
    public void stopListeningToLocation() {
        // Removes updates only on a connected client. It also marks the location as unavailable,
        // so TCState does not keep reporting the last position.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            TCState.getInstance().locationUnavailable();
        }
    }
}
