package com.batch.android.log;

import android.util.Log;

/**
 * The SDK's log, written to the Android log.
 */
public final class Logger {

    private Logger() {
    }

    /**
     * Writes at error priority under the given tag.
     */
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
