/*
 * Reports whether the manifest marks the app debuggable by testing FLAG_DEBUGGABLE in its
 * ApplicationInfo flags.
 */
package mobi.ixrito.mobile.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class DebugChecker {

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
