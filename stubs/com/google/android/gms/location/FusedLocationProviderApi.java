// Stand-in for Google Play services' fused location provider (see README). It serves the
// locations the platform's LocationManager gives this run: updates from the provider that serves
// the request's accuracy (LocationRequest) at its interval, delivered on the main thread to the
// LocationListener, and the newest last known location of any provider.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {
  private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

  private static LocationManager locationManager(GoogleApiClient client) {
    return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
  }

  @SuppressLint("MissingPermission")
  public synchronized void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
    removeLocationUpdates(client, listener);
    android.location.LocationListener platformListener = listener::onLocationChanged;
    listeners.put(listener, platformListener);
    locationManager(client).requestLocationUpdates(request.getProvider(), request.getInterval(), 0f,
        platformListener, Looper.getMainLooper());
  }

  public synchronized void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
    android.location.LocationListener platformListener = listeners.remove(listener);
    if (platformListener != null) {
      locationManager(client).removeUpdates(platformListener);
    }
  }

  @SuppressLint("MissingPermission")
  public Location getLastLocation(GoogleApiClient client) {
    LocationManager manager = locationManager(client);
    Location newest = null;
    for (String provider : manager.getAllProviders()) {
      Location location = manager.getLastKnownLocation(provider);
      if (location != null && (newest == null || location.getTime() > newest.getTime())) {
        newest = location;
      }
    }
    return newest;
  }
}
