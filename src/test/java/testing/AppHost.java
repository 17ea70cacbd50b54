package testing;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.NativeModule;

import mobi.ixrito.mobile.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The running app as Robolectric starts it: its React host, its modules and MainActivity. */
public final class AppHost {
  private AppHost() {
  }

  public static ReactInstanceManager instanceManager() {
    // Throws ClassCastException when the application does not implement ReactApplication.
    return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager();
  }

  @SuppressWarnings("unchecked")
  public static <T extends NativeModule> T module(String name) {
    // Unchecked cast: a wrong T fails at the caller's assignment, and an unknown name gives null.
    return (T) instanceManager().getNativeModule(name);
  }

  /** MainActivity created, started and resumed, so it is the modules' current activity. */
  public static ActivityController<MainActivity> startActivity() {
    return Robolectric.buildActivity(MainActivity.class).setup();
  }
}
