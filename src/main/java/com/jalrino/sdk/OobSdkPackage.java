/*
 * Registers the bridge with React Native. It adds no view managers and supplies a single
 * OobSdkModule for each context it is given.
 */
package com.jalrino.sdk;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OobSdkPackage implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a new module, but all of them share the static header list.
        return Arrays.<NativeModule>asList(new OobSdkModule(reactContext));
    }

}
