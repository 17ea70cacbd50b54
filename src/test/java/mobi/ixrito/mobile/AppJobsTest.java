package mobi.ixrito.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.view.WindowManager;
import android.webkit.CookieManager;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;
import java.util.Map;

import mobi.ixrito.mobile.react.ReactPackageProvider;
import mobi.ixrito.mobile.react.modules.SGDeviceInfo;
import mobi.ixrito.mobile.react.modules.SessionCookieRemoverModule;
import mobi.ixrito.mobile.react.modules.profiles.ProfileModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.AppHost;
import testing.TestPromise;

/** The jobs of MainActivity and of the modules ReactPackageProvider gives the running app. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
  private static boolean secure(MainActivity activity) {
    // FLAG_SECURE is one bit of flags, so the bit is tested, not the whole value.
    return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
  }

  @Test
  public void mainActivitySecuresItsWindowAndBroadcastsConfigChanges() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
    // The window is secure outside the resumed state and not while resumed.
    assertTrue("after onCreate", secure(controller.get()));
    controller.start().resume();
    assertFalse("after onResume", secure(controller.get()));
    controller.pause();
    assertTrue("after onPause", secure(controller.get()));

    controller.resume();
    Configuration newConfig = new Configuration(controller.get().getResources().getConfiguration());
    // Flipping the orientation makes the new configuration differ from the current one.
    newConfig.orientation = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
    controller.configurationChange(newConfig);
    List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    // The newest broadcast is the one the change sent.
    Intent intent = sent.get(sent.size() - 1);
    assertEquals("onConfigurationChanged", intent.getAction());
    // The new configuration travels as the "newConfig" extra.
    assertEquals(newConfig.orientation, ((Configuration) intent.getParcelableExtra("newConfig")).orientation);
  }

  @Test
  public void deviceInfoConstantsHoldAppAndDeviceValues() {
    Map<String, Object> constants = ((SGDeviceInfo) AppHost.module("SGDeviceInfo")).getConstants();
    assertEquals(RuntimeEnvironment.getApplication().getPackageName(), constants.get("APP_ID"));
    assertEquals("4.4.0", constants.get("APP_VERSION"));
    assertEquals(4040270, constants.get("APP_BUILD_VERSION"));
    assertEquals(Build.MODEL, constants.get("DEVICE_MODEL"));
    assertEquals(Build.VERSION.RELEASE, constants.get("OS_VERSION"));
    assertEquals("Android", constants.get("OS_NAME"));
    // Robolectric's default locale is en-US.
    assertEquals("en-US", constants.get("DEVICE_LOCALE"));
    assertEquals("en-US", ((String[]) constants.get("USER_PREFERRED_LANGUAGES"))[0]);
    // The device id varies, so only that it is non-empty is checked.
    assertTrue(((String) constants.get("DEVICE_ID")).length() > 0);
  }

  @Test
  public void clearSessionCookiesResolvesAfterRemovingThem() {
    CookieManager cookies = CookieManager.getInstance();
    cookies.setCookie("https://example.org", "session=1");
    TestPromise promise = new TestPromise();
    ((SessionCookieRemoverModule) AppHost.module("SessionCookieRemover")).clearSessionCookies(promise);
    // The removal finishes on the main looper; the promise resolves only after it is idled.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Boolean.TRUE, promise.value);
    assertNull(cookies.getCookie("https://example.org"));
  }

  @Test
  public void getOldProfilesResolvesStoredJsonOrEmptyList() {
    TestPromise none = new TestPromise();
    ((ProfileModule) AppHost.module("ProfileMigration")).getOldProfiles(none);
    // With nothing stored the module resolves the string "[]", not null.
    assertEquals("[]", none.value);

    // The module reads the preference when the package creates it, as at the app's next start.
    ReactApplicationContext context = AppHost.instanceManager().getCurrentReactContext();
    // The name follows the default preferences file, package name plus "_preferences"; commit
    // writes synchronously, so the value exists before the modules are created.
    context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
        .putString("com.ixrito.proent.androidapp.profiles", "[{\"id\":\"p1\"}]").commit();
    TestPromise stored = new TestPromise();
    for (NativeModule module : new ReactPackageProvider().createNativeModules(context)) {
      if (module instanceof ProfileModule) {
        ((ProfileModule) module).getOldProfiles(stored);
      }
    }
    assertEquals("[{\"id\":\"p1\"}]", stored.value);
  }
}
