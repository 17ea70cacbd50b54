/*
 * Exposes device and app facts to JavaScript as constants of the SGDeviceInfo module: package
 * version name and code, ANDROID_ID, locale, preferred languages, model and OS version.
 * getConstants gathers everything in one call through private helpers. Most helpers substitute a
 * fixed fallback when their source is missing, so every key is present in the map.
 */
package mobi.ixrito.mobile.react.modules;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SGDeviceInfo extends ReactContextBaseJavaModule {

    private static final String REACT_CLASS = "SGDeviceInfo";

    public SGDeviceInfo(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        // APP_ID is fixed text, while APP_VERSION and APP_BUILD_VERSION come from the installed
        // package.
        constants.put("APP_BUILD_VERSION", getAppVersionCode());
        constants.put("APP_ID", "mobi.ixrito.mobile.lapplipro");
        constants.put("APP_VERSION", getAppVersion());
        constants.put("DEVICE_ID", getDeviceID());
        constants.put("DEVICE_LOCALE", getDeviceLocale());
        constants.put("USER_PREFERRED_LANGUAGES", getPreferredLanguages());
        constants.put("DEVICE_MODEL", Build.MODEL);
        constants.put("OS_NAME", "Android");
        constants.put("OS_VERSION", Build.VERSION.RELEASE);
        return constants;
    }

    private String getDeviceID() {
        @SuppressLint("HardwareIds")
        String androidId = Settings.Secure.getString(getReactApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null; a fixed fallback ID is used instead, which is the same on every
        // such device.
        if (androidId == null) {
            androidId = "5ae6f56c54379e878db478823161f000";
        }
        return androidId;
    }

    private String getAppVersion() {
        String app_version = "1.0.0";
        String packageName = getReactApplicationContext().getPackageName();
        try {
            PackageInfo info = getReactApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            // app_version keeps "1.0.0" only when the package lookup throws NameNotFoundException.
            app_version = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {}
        return app_version;
    }

    private int getAppVersionCode() {
        try {
            // Reads the legacy int versionCode; if the package cannot be found, a fixed fallback
            // number is returned.
            return getReactApplicationContext().getPackageManager().getPackageInfo(getReactApplicationContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 4040270;
        }
    }

    private String getDeviceLocale() {
        // Joins language and country with a hyphen, so en and US give "en-US", and an empty
        // country gives "en-". With no locale, the result is "fr-FR".
        Locale locale = getReactApplicationContext().getResources().getConfiguration().locale;
        if (locale == null) {
            return "fr-FR";
        }
        return locale.getLanguage() + "-" + locale.getCountry();
    }


    private String[] getPreferredLanguages() {
        String[] prefferedLanguages;
        // On API 24 and later, the whole user language list comes back in order, for example
        // ["fr-FR","en-US"]. API 21–23 give only the default locale's tag, and older versions join
        // language and country as getDeviceLocale does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int size = LocaleList.getDefault().size();
            prefferedLanguages = new String[size];
            for (int i = 0; i < size; i++) {
                prefferedLanguages[i] = LocaleList.getDefault().get(i).toLanguageTag();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            prefferedLanguages = new String[]{Locale.getDefault().toLanguageTag()};
        } else {
            prefferedLanguages = new String[]{Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry()};
        }
        return prefferedLanguages;
    }
}
