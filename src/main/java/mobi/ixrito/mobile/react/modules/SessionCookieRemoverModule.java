/*
 * Lets JavaScript clear the WebView's session cookies through the SessionCookieRemover module and
 * await completion via a promise.
 */
package mobi.ixrito.mobile.react.modules;

import android.webkit.CookieManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class SessionCookieRemoverModule extends ReactContextBaseJavaModule {

    private static final String REACT_CLASS = "SessionCookieRemover";

    public SessionCookieRemoverModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void clearSessionCookies(final Promise promise) {
        // The promise resolves with CookieManager's Boolean, true when any session cookie was
        // removed; no path here rejects it.
        CookieManager.getInstance().removeSessionCookies(promise::resolve);
    }
}
