package com.zentatix.lib.core;

import android.util.Log;

/**
 * Writes the library's messages to the Android log.
 */
public class TCLogger {

    private static final String TAG = "TCLogger";
    private static final TCLogger INSTANCE = new TCLogger();

    public static TCLogger getInstance() {
        return INSTANCE;
    }

    /**
     * @param level an android.util.Log priority, such as Log.ERROR
     */
    public void logMessage(String message, int level) {
        // The level isn't checked here; the tag is always TCLogger.
        Log.println(level, TAG, message);
    }
}
