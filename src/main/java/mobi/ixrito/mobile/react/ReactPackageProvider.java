/*
 * Registers the app's own native modules with React Native: it supplies no view managers and
 * builds three modules for each React application context it is given.
 */
package mobi.ixrito.mobile.react;

import com.facebook.react.ReactPackage;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.ixrito.mobile.react.modules.SGDeviceInfo;
import mobi.ixrito.mobile.react.modules.SessionCookieRemoverModule;
import mobi.ixrito.mobile.react.modules.profiles.ProfileModule;

public class ReactPackageProvider implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Empty because this package adds no native UI components.
        return Collections.emptyList();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A fresh list and fresh module instances are built on every call, each bound to the given
        // context.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new SGDeviceInfo(reactContext));
        modules.add(new SessionCookieRemoverModule(reactContext));
        modules.add(new ProfileModule(reactContext));
        return modules;
    }

}
