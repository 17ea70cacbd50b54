package mobi.ixrito.mobile.react.modules.profiles;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ProfileModule extends ReactContextBaseJavaModule {

    private static String PROFILES_JSON;
    private static final String REACT_CLASS = "ProfileMigration";

    public ProfileModule(final ReactApplicationContext reactContext) {
        super(reactContext);
        PROFILES_JSON = new ProfileStorage(reactContext).getProfilesJson();
    }

    @ReactMethod
    public void getOldProfiles(final Promise promise) {
        promise.resolve(PROFILES_JSON);
    }

    @Override
    public String getName() {
        return REACT_CLASS;

    }
}
