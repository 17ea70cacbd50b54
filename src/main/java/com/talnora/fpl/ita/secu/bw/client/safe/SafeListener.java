package com.talnora.fpl.ita.secu.bw.client.safe;

import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeBaseException;

/**
 * Receives state transitions of a Safe2. Each callback passes the safe that changed, so one
 * listener can serve several safes.
 */
public interface SafeListener {

    /**
     * Callback to notify the listener that the state of safe changed to READY
     *
     * @param safe
     */
    void onReady(final Safe2 safe);

    /**
     * Callback to notify the listener that the state of safe changed to NOT_READY
     *
     * @param safe
     */
    void onNotReady(final Safe2 safe);

    /**
     * Callback to notify the listener that the state of safe changed to EXPIRED
     *
     * @param safe
     */
    void onExpired(final Safe2 safe);

    /**
     * Callback to notify the listener that the state of safe changed to BLOCKED
     *
     * @param safe
     */
    void onBlocked(final Safe2 safe);

    /**
     * Callback to notify the listener that an unexpected error occurred
     *
     * @param safe
     * @param exception
     */
    void onUnexpectedError(final Safe2 safe, final SafeBaseException exception);


}
