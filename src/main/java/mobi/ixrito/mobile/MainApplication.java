/*
 * Application entry point that builds the React Native host from the autolinked packages plus the
 * app's own native modules. Outside isolated processes, startup loads native libraries and turns
 * on verbose Facebook logging. It enables WebView debugging only for debuggable builds.
 */
package mobi.ixrito.mobile;

import androidx.multidex.MultiDexApplication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Process;
import android.webkit.WebView;

import com.facebook.common.logging.FLog;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import com.facebook.soloader.SoLoader;

import java.util.List;

import mobi.ixrito.mobile.util.DebugChecker;
import mobi.ixrito.mobile.react.ReactPackageProvider;

public class MainApplication extends MultiDexApplication implements ReactApplication {

  private final ReactNativeHost mReactNativeHost =
      new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          // Developer support is off in every build type, so the packaged JavaScript bundle is
          // used rather than a dev server.
          return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
          List<ReactPackage> packages = new PackageList(this).getPackages();

          // Appended after the autolinked packages so the app's SGDeviceInfo, SessionCookieRemover
          // and ProfileMigration modules are registered as well.
          packages.add(new ReactPackageProvider());

          return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }
      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @SuppressLint("NewApi")
  @Override
  public void onCreate() {
    super.onCreate();

    // An isolated process returns here and skips all setup below, including native library
    // loading.
    if (Process.isIsolated()) {
      return;
    }

    SoLoader.init(this, false);

    initializeFlipper(this, getReactNativeHost().getReactInstanceManager());

    FLog.setMinimumLoggingLevel(FLog.VERBOSE);

    // WebViews are exposed to remote inspection only when the manifest marks the app debuggable.
    if (DebugChecker.isDebuggable(this)) {
      WebView.setWebContentsDebuggingEnabled(true);
    }
  }

  private static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
  }
}
