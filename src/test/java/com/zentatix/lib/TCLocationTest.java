package com.zentatix.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesUtil;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TCLocationTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void dropInstance() throws Exception {
    // TCLocation is a process-wide singleton; each test starts without one
    Field instance = TCLocation.class.getDeclaredField("INSTANCE");
    instance.setAccessible(true);
    // The static field's name must stay INSTANCE for this reset to work.
    instance.set(null, null);
  }

  @Test
  public void locationsReachStateUntilListeningStops() {
    // Without location permission there is no instance.
    assertNull(TCLocation.getInstance(app));

    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    PackageInfo playServices = new PackageInfo();
    playServices.packageName = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE;
    // A package under the Play Services name is enough for the presence check.
    shadowOf(app.getPackageManager()).installPackage(playServices);
    TCLocation location = TCLocation.getInstance(app);
    // Drains setup work posted to the main looper before a fix is simulated.
    shadowOf(Looper.getMainLooper()).idle();

    Location fix = new Location(LocationManager.NETWORK_PROVIDER);
    fix.setLongitude(2.35);
    fix.setLatitude(48.85);
    shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    shadowOf(Looper.getMainLooper()).idle();
    // Stored longitude first, then latitude.
    assertArrayEquals(new double[] {2.35, 48.85}, TCState.getInstance().getLongitudeLatitude(), 0);

    location.stopListeningToLocation();
    // Stopping also clears the stored position, not just the updates.
    assertNull(TCState.getInstance().getLongitudeLatitude());
  }

  @Test
  public void withoutPlayServicesListeningCallsDoNotThrow() {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    // Permission alone gives an instance, even without Play Services.
    TCLocation location = TCLocation.getInstance(app);
    assertNotNull(location);
    // A seeded position makes the clearing below visible.
    TCState.getInstance().setLongitudeLatitude(1, 2);

    location.startListeningToLocation();
    location.stopListeningToLocation();
    location.onConnectionSuspended(1);
    // None of these calls throw without Play Services, and the seeded position ends up cleared.
    assertNull(TCState.getInstance().getLongitudeLatitude());
  }
}
