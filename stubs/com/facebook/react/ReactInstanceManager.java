// Stand-in for React Native's ReactInstanceManager (see README). No JS runs: it creates the
// native modules of each package, hands them out by name, and keeps the error of any package
// that failed to build its modules while it goes on with the others.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.common.logging.FLog;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {
  private final ReactApplicationContext mContext;
  private final Map<String, NativeModule> mModules = new LinkedHashMap<>();
  private final Map<String, Throwable> mPackageErrors = new LinkedHashMap<>();

  ReactInstanceManager(Context context, List<ReactPackage> packages) {
    mContext = new ReactApplicationContext(context);
    for (ReactPackage reactPackage : packages) {
      try {
        for (NativeModule module : reactPackage.createNativeModules(mContext)) {
          mModules.put(module.getName(), module);
        }
      } catch (Throwable e) {
        FLog.e("ReactNative", "Package " + reactPackage.getClass().getName() + " failed to create its modules", e);
        mPackageErrors.put(reactPackage.getClass().getName(), e);
      }
    }
  }

  public ReactApplicationContext getCurrentReactContext() {
    return mContext;
  }

  public NativeModule getNativeModule(String name) {
    return mModules.get(name);
  }

  public Map<String, NativeModule> getNativeModules() {
    return Collections.unmodifiableMap(mModules);
  }

  /** Package class name to the error it threw while creating its modules. */
  public Map<String, Throwable> getPackageErrors() {
    return Collections.unmodifiableMap(mPackageErrors);
  }

  public void onHostResume(Activity activity) {
    mContext.setCurrentActivity(activity);
  }

  public void onHostDestroy(Activity activity) {
    if (mContext.getCurrentActivity() == activity) {
      mContext.setCurrentActivity(null);
    }
  }
}
