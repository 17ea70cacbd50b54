// Stand-in for Google Play services' LocationRequest (see README): how often updates are wanted,
// and at what accuracy.
package com.google.android.gms.location;

import android.location.LocationManager;

public class LocationRequest {
  /** About city-block accuracy, which the platform's network provider gives. */
  public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

  private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
  private long interval;

  public static LocationRequest create() {
    return new LocationRequest();
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setInterval(long millis) {
    this.interval = millis;
  }

  /** The platform provider that serves this accuracy: the network one for balanced, else GPS. */
  String getProvider() {
    return priority == PRIORITY_BALANCED_POWER_ACCURACY ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
  }

  long getInterval() {
    return interval;
  }
}
