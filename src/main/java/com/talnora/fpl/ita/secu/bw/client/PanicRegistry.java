package com.talnora.fpl.ita.secu.bw.client;

import android.hardware.SensorEvent;
import android.util.Log;

import com.talnora.fpl.ita.secu.bw.client.exceptions.InitPhaseCompromisedException;

import panic.NativePanicBridge;

/**
 * Class for handling sensor and panic from client.
 */

public class PanicRegistry extends NativePanicBridge {
    /**
     * Log entries are tagged with BlackWhiteAPI, not with this class.
     */
    private static final TagLogger logger = TagLogger.forClass(BlackWhiteAPI.class);

    /**
     * Single shared instance; the private constructor stops others from being created.
     */
    static PanicRegistry instance = new PanicRegistry();
    final String tag = "registerPanic";

    private PanicRegistry(){
    }

    /**
     * Fetches the panic codes.
     *
     * @return panic codes array
     */
    public int[] fetchPanicCodes() throws InitPhaseCompromisedException {
        // A null result from native code is treated as a compromised init phase and surfaces as an
        // exception, never as an empty array.
        int[] codes = nativeFetchPanicCodes(1L, true, 1L, null, 1L, 1);
        if (codes != null)
            return codes;
        else
            throw  new InitPhaseCompromisedException(logger);
    }


    /**
     * Passes a sensor event to the native layer.
     *
     * @param event sensor event
     */
    public void handleSensorEvent(SensorEvent event) {
        nativeHandleSensorEvent(event, 1, 1L, true, 1L, 1, true, 1);
    }

    /**
     * Passes a sensor accuracy event to the native layer.
     *
     * @param event sensor event
     */
    public void handleSensorAccuracy(SensorEvent event) {
        nativeHandleSensorAccuracy(event, 1L, 1, 1L, 1);
    }

    /**
     * Registers panic method for every panic code.
     *
     * @param panic object
     */
    public void registerPanicMethod(IPanic panic) {
        // Result codes: 1 success, -1 internal error, -2 the same panic method was already
        // registered. Any other value is not logged, and no code throws.
        int result = nativeRegisterPanic(panic);
        switch (result) {
            case 1:
                Log.d(tag, "OK");
                break;
            case -1:
                Log.e(tag, "Internal Exception");
                break;
            case -2:
                Log.w(tag, "Same panic method given!");
                break;
        }
    }

}
