// Stand-in for React Native's ReadableArray (see README).
package com.facebook.react.bridge;

public interface ReadableArray {
  int size();

  String getString(int index);

  ReadableMap getMap(int index);
}
