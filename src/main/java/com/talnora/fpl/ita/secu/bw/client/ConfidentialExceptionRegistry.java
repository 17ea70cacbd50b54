/*
 * Registers ConfidentialDataPoolException with the inherited PoolExceptionBridge through one
 * static call, using the fixed arguments shown.
 */
package com.talnora.fpl.ita.secu.bw.client;

import com.talnora.fpl.ita.secu.bw.client.exceptions.ConfidentialDataPoolException;

import mat.PoolExceptionBridge;

public class ConfidentialExceptionRegistry extends PoolExceptionBridge {

    public static void registerPoolExceptions() {
        PoolExceptionBridge.registerExceptions(ConfidentialDataPoolException.class, null, 1L, null, null, null);
    }
}
