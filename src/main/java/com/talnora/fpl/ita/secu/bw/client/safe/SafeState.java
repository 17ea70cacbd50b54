package com.talnora.fpl.ita.secu.bw.client.safe;

/**
 * The current state in which the safe instance is.
 *
 */
public enum SafeState {
    /**
     * The safe instance is not ready
     */
    NOT_READY,

    /**
     * The safe instance has been initialised
     */
    INITIALIZED,

    /**
     * The safe instance can be used to perform various operations
     */
    READY,

    /**
     * The safe instance is blocked
     */
    BLOCKED,


    /**
     * The safe instance keys associated is expired
     */
    EXPIRED,

    /**
     * The safe instance is unusable
     */
    ERROR,
}
