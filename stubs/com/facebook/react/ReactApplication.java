// Stand-in for React Native's ReactApplication (RN's native engine can't load in the JVM; see README).
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
