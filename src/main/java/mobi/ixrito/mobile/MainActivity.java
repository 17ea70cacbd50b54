package mobi.ixrito.mobile;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import c.e.n.m;
import c.e.n.n;
import c.e.n.z;

import mobi.ixrito.mobile.lapplipro.R;

public class MainActivity extends m {

    @Override
    protected String d() {
        return "ProEnt";
    }

    @Override
    protected n c() {
        return new n(
                this,
                d()
        ) {
            @Override
            protected z c() {
                return new com.swmansion.gesturehandler.react.a_2(MainActivity.this);
            }
        };
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Intent intent = new Intent("onConfigurationChanged");
        intent.putExtra("newConfig", newConfig);
        this.sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.zoontek.rnbootsplash.b_2.f(R.drawable.bootsplash, this);

        getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onPause() {
        getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.getWindow().clearFlags(LayoutParams.FLAG_SECURE);
    }
}
