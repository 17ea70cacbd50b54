package com.talnora.fpl.ita.secu.bw.client.safe.panic;

/**
 * Called back by the native library when it panics. SafeAPI hands its single method to the native
 * side, which calls it to drop the safe's key.
 */
public interface IPanicManager {

    /**
     * The native side calls this method, so its name and signature must stay as they are.
     */
    void internalPanic();
}
