package com.facebook.react;

import com.bravavia.BiometricsPackage;
import com.jalrino.sdk.OobSdkPackage;

import java.util.ArrayList;
import java.util.Arrays;

/** The app's list of React Native packages that come from its dependencies. */
public class PackageList {
  private final ReactNativeHost reactNativeHost;

  public PackageList(ReactNativeHost reactNativeHost) {
    this.reactNativeHost = reactNativeHost;
  }

  public ArrayList<ReactPackage> getPackages() {
    // A new mutable list on each call, so callers may add packages without changing later results.
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new OobSdkPackage(),
      new BiometricsPackage()
    ));
  }
}
