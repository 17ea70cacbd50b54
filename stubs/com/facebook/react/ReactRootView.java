// Stand-in for React Native's ReactRootView (see README): the view the JS app would render into.
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
  public ReactRootView(Context context) {
    super(context);
  }

  /**
   * Has an empty body; React Native's starts the JS app here.
   */
  public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName) {
  }
}
