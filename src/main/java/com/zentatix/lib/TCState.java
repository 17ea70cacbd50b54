package com.zentatix.lib;

/**
 * The library's current state: the device's last known location, if any.
 */
public class TCState {

    private static final TCState INSTANCE = new TCState();

    private double longitude;
    private double latitude;
    private boolean locationAvailable;

    public static TCState getInstance() {
        return INSTANCE;
    }

    public synchronized void setLongitudeLatitude(double pLongitude, double pLatitude) {
        longitude = pLongitude;
        latitude = pLatitude;
        locationAvailable = true;
    }

    public synchronized void locationUnavailable() {
        // Keeps the old coordinates; getLongitudeLatitude hides them until a new location is set.
        locationAvailable = false;
    }

    /**
     * {longitude, latitude}, or null while the location is unavailable.
     */
    public synchronized double[] getLongitudeLatitude() {
        // A new array on each call, so callers can't alter the stored values.
        return locationAvailable ? new double[]{longitude, latitude} : null;
    }
}
