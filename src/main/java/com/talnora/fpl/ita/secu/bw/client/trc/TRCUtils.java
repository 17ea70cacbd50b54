/*
 * Holds static status codes and the search strings used by IsolatedService, plus a sensor listener
 * that forwards readings to the PanicRegistry returned by BlackWhiteAPI.getInfo. The MAGISK_HIDE
 * status constants are the values IsolatedService returns, and mRes starts at the NOT_COMPLETE
 * value until setMres replaces it. DevicePositionSensor registers itself on its own handler
 * thread. It unregisters once each available sensor has reported, or as soon as the API is no
 * longer initialized.
 */
package com.talnora.fpl.ita.secu.bw.client.trc;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.talnora.fpl.ita.secu.bw.client.BlackWhiteAPI;
import com.talnora.fpl.ita.secu.bw.client.PanicRegistry;
import com.talnora.fpl.ita.secu.bw.client.exceptions.BlackAndWhiteNotInitializedException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.BlackAndWhitePanicModeException;

public class TRCUtils {

    /**
     * Shared process-wide. The setter stores the caller's array reference, so later changes to
     * that array show through the getter.
     */
    public static String[] isolatedServiceStrings;
    // initial status: not complete
    private static int mRes = 278159995;
    public static int BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__DETECTED = 518436244;
    public static int BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__NOT_DETECTED = 785230650;
    public static int BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__ERROR = 1009866649;
    public static int BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__NOT_COMPLETE = 278159995;


    public static void setMres(int mRes) {
        TRCUtils.mRes = mRes;
    }

    public static String[] getIsolatedServiceStrings() {
        return isolatedServiceStrings;
    }

    public static void setIsolatedServiceStrings(String[] isolatedServiceStrings) {
        TRCUtils.isolatedServiceStrings = isolatedServiceStrings;
    }


    /**
     * registerSensorListeners must run first; the three flags record which sensors have delivered
     * at least one handled event.
     */
    private class DevicePositionSensor implements SensorEventListener {
        private SensorManager mSensorManager;
        private Sensor magneticField;
        private Sensor mProximity;
        private Sensor accelerometer;
        private Handler mSensorHandler;
        private HandlerThread mSensorThread;
        boolean magneticFieldValueRetrieved = false;
        boolean proximityValueRetrieved = false;
        boolean accelerometerValueRetrieved = false;

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Stops listening for good once the API is not initialized, so no later event reaches
            // the registry.
            if (!BlackWhiteAPI.isInitialized()) {
                unregisterListener();
                return;
            }
            // There are three stop conditions: all three sensors have reported; accelerometer and
            // magnetic field have reported on a device with no proximity sensor; or proximity has
            // reported when neither motion sensor exists. The event that triggers the stop is
            // still handled below.
            if ((accelerometerValueRetrieved && magneticFieldValueRetrieved && proximityValueRetrieved)
                    || (accelerometerValueRetrieved && magneticFieldValueRetrieved && mProximity == null)
                    || (proximityValueRetrieved && accelerometer == null && magneticField == null)) {
                unregisterListener();
            }
            int sensorType = event.sensor.getType();
            PanicRegistry registry = null;
            // If getInfo throws either exception, the event is dropped and no flag changes.
            try {
                registry = BlackWhiteAPI.getInfo();
            } catch (BlackAndWhitePanicModeException | BlackAndWhiteNotInitializedException e) {
                return;
            }


            // Proximity events go to handleSensorAccuracy, and accelerometer and magnetic-field
            // events go to handleSensorEvent. A magnetic-field event is forwarded only when both
            // motion sensors exist.
            if (sensorType == Sensor.TYPE_PROXIMITY && mProximity != null) {
                registry.handleSensorAccuracy(event);
                proximityValueRetrieved = true;
            } else if (sensorType == Sensor.TYPE_ACCELEROMETER || (sensorType == Sensor.TYPE_MAGNETIC_FIELD && magneticField != null && accelerometer != null)) {
                registry.handleSensorEvent(event);
                if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                    accelerometerValueRetrieved = true;
                } else {
                    magneticFieldValueRetrieved = true;
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        private void unregisterListener() {
            // Both fields are set only once registerSensorListeners has passed its sensor checks,
            // so an earlier call does nothing.
            if (mSensorThread != null && mSensorManager != null) {
                mSensorThread.quitSafely();
                mSensorManager.unregisterListener(this);
            }
        }

        public void registerSensorListeners(Context context) {
            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (mSensorManager == null) {
                return;
            }

            mProximity = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

            // Registration needs either the magnetic-field and accelerometer pair or a proximity
            // sensor. For example, a device with only an accelerometer registers nothing and
            // starts no thread.
            if (!((magneticField != null && accelerometer != null) || mProximity != null)) {
                return;
            }

            // sensor callbacks are delivered on a dedicated thread
            mSensorThread = new HandlerThread("Sensor Thread", 5);
            mSensorThread.start();
            mSensorHandler = new Handler(mSensorThread.getLooper());

            if (magneticField != null && accelerometer != null) {
                // The motion sensors use the normal rate with a maximum report latency of zero, so
                // their events are delivered without batching.
                mSensorManager.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_NORMAL, 0, mSensorHandler);
                mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL, 0, mSensorHandler);
            }
            if (mProximity != null) {
                // The proximity sensor is registered on its own at the fastest rate, on the same
                // handler thread.
                mSensorManager.registerListener(this, mProximity, SensorManager.SENSOR_DELAY_FASTEST, mSensorHandler);
            }
        }
    }

    private static LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {
        }

    };
}
