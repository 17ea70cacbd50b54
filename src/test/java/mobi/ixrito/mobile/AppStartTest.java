package mobi.ixrito.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.NativeModule;

import java.util.Map;

import mobi.ixrito.mobile.util.DebugChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.AppHost;

/** The start command: starts the app and prints what came up. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void appStarts() {
    ActivityController<MainActivity> controller = AppHost.startActivity();
    MainActivity activity = controller.get();
    ReactInstanceManager host = AppHost.instanceManager();

    System.out.println("== ProEnt started: " + activity.getApplication().getClass().getName());
    for (Map.Entry<String, NativeModule> module : host.getNativeModules().entrySet()) {
      System.out.println("module up:     " + module.getKey() + " (" + module.getValue().getClass().getName() + ")");
    }
    // Failed packages are recorded without stopping start-up, so each cause is printed before the
    // assertions below report a missing module.
    for (Map.Entry<String, Throwable> failure : host.getPackageErrors().entrySet()) {
      Throwable e = failure.getValue();
      System.out.println("package failed: " + failure.getKey() + ": " + e);
      // the frames down to the React host, so the line of the app's code that threw shows
      for (StackTraceElement at : e.getStackTrace()) {
        if (at.getClassName().startsWith("com.facebook.react.")) {
          break;
        }
        System.out.println("                  at " + at);
      }
    }
    // Printed only; nothing below asserts on FLAG_SECURE.
    boolean secure = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    System.out.println("activity:      " + activity.getClass().getName() + " " + activity.getLifecycle().getCurrentState()
        + ", FLAG_SECURE " + (secure ? "set" : "clear"));

    // The module name is the failure message; a package listed as failed above leaves its modules
    // absent.
    for (String name : new String[] {"SGDeviceInfo", "SessionCookieRemover", "ProfileMigration", "Biometrics"}) {
      assertNotNull(name, host.getNativeModule(name));
    }
    // Holds only once onResume has handed the activity to the React context.
    assertSame(activity, host.getCurrentReactContext().getCurrentActivity());
    // The state name is the message, so a failure shows where the lifecycle stopped.
    assertTrue(activity.getLifecycle().getCurrentState().name(), activity.getLifecycle().getCurrentState().name().equals("RESUMED"));
    assertEquals("ProEnt", activity.getMainComponentName());
    // An install without android:debuggable keeps WebView content debugging off.
    assertFalse(DebugChecker.isDebuggable(activity.getApplication()));
  }
}
