package com.zentatix.lib.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class TCPermissions {

    private TCPermissions() {}

    /**
     * True when the app holds the given permission.
     */
    public static boolean checkForPermission(Context context, String permission) {
        // Denied or any other result counts as not held; nothing is requested from the user.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
