// Stand-in for react-native-gesture-handler's RNGestureHandlerEnabledRootView (see README):
// a ReactRootView; no gestures are handled without the JS side.
package com.swmansion.gesturehandler.react;

import android.content.Context;

import com.facebook.react.ReactRootView;

public class RNGestureHandlerEnabledRootView extends ReactRootView {
  public RNGestureHandlerEnabledRootView(Context context) {
    super(context);
  }
}
