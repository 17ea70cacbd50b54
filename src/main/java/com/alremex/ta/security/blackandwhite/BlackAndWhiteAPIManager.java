package com.alremex.ta.security.blackandwhite;

import android.content.Context;

import com.alremex.ta.security.blackandwhite.exception.BlackAndWhiteException;
import com.talnora.fpl.ita.secu.bw.client.BlackWhiteAPI;
import com.talnora.fpl.ita.secu.bw.client.exceptions.BaseClientException;
import com.talnora.fpl.ita.secu.bw.client.safe.Safe2;
import com.talnora.fpl.ita.secu.bw.client.safe.SafeListener;
import com.talnora.fpl.ita.secu.bw.client.safe.SafeState;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeBaseException;
import com.talnora.fpl.ita.secu.bw.client.safe.keytype.SafeType;

/**
 * Opens the Black&White Safe for the SDK: loads the library, initializes it, then gets the
 * keystore-based Safe.
 */
public class BlackAndWhiteAPIManager {

    /**
     * Loads the library unless the boot job already did, initializes it and opens the Safe.
     *
     * @return the Safe, READY
     * @throws BlackAndWhiteException if a step fails or the Safe is not READY
     */
    public static Safe2 initSafeAPI() throws BlackAndWhiteException {
        // A one-element array so the listener can record the error while the reference stays
        // effectively final.
        final SafeBaseException[] error = new SafeBaseException[1];
        try {
            Context context = applicationContext();
            // Short-circuit: loadNativeLibrary runs only when the library is not loaded yet.
            if (!BlackWhiteAPI.isLoaded() && !BlackWhiteAPI.loadNativeLibrary(context)) {
                throw new BlackAndWhiteException("The Black&White library could not be loaded");
            }
            // Runs on every call, whether or not this call loaded the library.
            if (!BlackWhiteAPI.initialize(context)) {
                throw new BlackAndWhiteException("The Black&White library could not be initialized");
            }
            Safe2 safe = BlackWhiteAPI.getSafeInstance(new SafeListener() {
                public void onReady(Safe2 safe) {
                }

                public void onNotReady(Safe2 safe) {
                }

                public void onExpired(Safe2 safe) {
                }

                public void onBlocked(Safe2 safe) {
                }

                // Only this callback records anything; the state callbacks leave the state check
                // below to decide.
                public void onUnexpectedError(Safe2 safe, SafeBaseException exception) {
                    error[0] = exception;
                }
            }, SafeType.SEED_KEYSTORE_BASED_SAFE, null);
            // The state is read once, right after getSafeInstance returns.
            if (safe.getState() != SafeState.READY) {
                // The cause is null unless an unexpected error was reported before this point.
                throw new BlackAndWhiteException("The Safe is " + safe.getState(), error[0]);
            }
            return safe;
        } catch (BaseClientException e) {
            // Client failures are rethrown as BlackAndWhiteException, keeping the message and the
            // cause.
            throw new BlackAndWhiteException(e.getMessage(), e);
        }
    }

    /** The running application, which the static entry point has no other way to reach. */
    private static Context applicationContext() throws BlackAndWhiteException {
        try {
            // A static entry point gets no Context from its caller, so the running application is
            // looked up.
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new BlackAndWhiteException("No application context", e);
        }
    }
}
