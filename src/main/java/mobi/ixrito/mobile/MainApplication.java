package mobi.ixrito.mobile;

import a.p.b_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Process;
import android.webkit.WebView;

import c.e.n.f_2;
import c.e.n.p;
import c.e.n.r;
import c.e.n.u;
import c.e.n.v;

import com.facebook.soloader.SoLoader;

import java.util.List;

import mobi.ixrito.mobile.a.DebugChecker;
import mobi.ixrito.mobile.b.ReactPackageProvider;

public class MainApplication extends b_2 implements p {

  private final u mReactNativeHost =
      new u(this) {
        @Override
        public boolean l() {
          return false;
        }

        @Override
        protected List<v> g() {
          List<v> packages = new f_2(this).a();

          packages.add(new ReactPackageProvider());

          return packages;
        }

        @Override
        protected String e() {
          return "index";
        }
      };

  @Override
  public u a() {
    return mReactNativeHost;
  }

  @SuppressLint("NewApi")
  @Override
  public void onCreate() {
    super.onCreate();

    if (Process.isIsolated()) {
      return;
    }

    SoLoader.f(this, false);

    initializeFlipper(this, a().h());

    c.e.d.e.a_2.u(2);

    if (DebugChecker.isDebuggable()) {
      WebView.setWebContentsDebuggingEnabled(true);
    }
  }

  private static void initializeFlipper(Context context, r reactInstanceManager) {
  }
}
