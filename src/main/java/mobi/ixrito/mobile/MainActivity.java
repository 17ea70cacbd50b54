/*
 * Hosts the React Native screen "ProEnt" inside a gesture-handler-enabled root view and shows a
 * boot splash on creation. It rebroadcasts configuration changes to other receivers. It also
 * toggles FLAG_SECURE across the lifecycle, setting it on create and pause and clearing it on
 * resume.
 */
package mobi.ixrito.mobile;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;

import mobi.ixrito.mobile.lapplipro.R;

public class MainActivity extends ReactActivity {

    @Override
    protected String getMainComponentName() {
        // Must match the name the JavaScript bundle registers its root component under, or nothing
        // is rendered.
        return "ProEnt";
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(
                this,
                getMainComponentName()
        ) {
            @Override
            protected ReactRootView createRootView() {
                // Using this root view instead of the default one lets gesture-handler components
                // receive touches.
                return new com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView(MainActivity.this);
            }
        };
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any receiver registered for the action "onConfigurationChanged" gets the new
        // Configuration in the "newConfig" extra, for example after a rotation or locale change.
        Intent intent = new Intent("onConfigurationChanged");
        intent.putExtra("newConfig", newConfig);
        this.sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.zoontek.rnbootsplash.RNBootSplash.init(R.drawable.bootsplash, this);

        getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onPause() {
        // Set before super.onPause so the recent-apps preview and screenshots show no window
        // content while paused.
        getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.getWindow().clearFlags(LayoutParams.FLAG_SECURE);
    }
}
