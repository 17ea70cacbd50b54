/*
 * Gives JavaScript the profiles JSON string that ProfileStorage reads from SharedPreferences,
 * exposed through the ProfileMigration module.
 */
package mobi.ixrito.mobile.react.modules.profiles;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ProfileModule extends ReactContextBaseJavaModule {

    /**
     * Static, so each new module instance overwrites it; getOldProfiles returns the text read at
     * the latest construction, not the current preference value.
     */
    private static String profilesJson;
    private static final String REACT_CLASS = "ProfileMigration";

    public ProfileModule(final ReactApplicationContext reactContext) {
        super(reactContext);
        profilesJson = new ProfileStorage(reactContext).getProfilesJson();
    }

    @ReactMethod
    public void getOldProfiles(final Promise promise) {
        promise.resolve(profilesJson);
    }

    @Override
    public String getName() {
        return REACT_CLASS;

    }
}
