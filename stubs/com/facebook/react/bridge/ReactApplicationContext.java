// Stand-in for React Native's ReactApplicationContext (see README): the application context,
// the current activity and the native-modules queue thread.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.HandlerThread;

public class ReactApplicationContext extends ContextWrapper {
  private volatile Activity mCurrentActivity;
  private Handler mNativeModulesHandler;

  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity;
  }

  public void setCurrentActivity(Activity activity) {
    mCurrentActivity = activity;
  }

  public synchronized void runOnNativeModulesQueueThread(Runnable runnable) {
    if (mNativeModulesHandler == null) {
      HandlerThread thread = new HandlerThread("mqt_native_modules");
      thread.start();
      mNativeModulesHandler = new Handler(thread.getLooper());
    }
    mNativeModulesHandler.post(runnable);
  }
}
