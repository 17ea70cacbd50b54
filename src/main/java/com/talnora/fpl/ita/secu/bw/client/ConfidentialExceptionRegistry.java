package com.talnora.fpl.ita.secu.bw.client;

import com.talnora.fpl.ita.secu.bw.client.exceptions.ConfidentialDataPoolException;

import mat.PoolExceptionBridge;

public class ConfidentialExceptionRegistry extends PoolExceptionBridge {

    /**
     * Registers ConfidentialDataPoolException with the pool bridge so native code can raise it as
     * a Java exception.
     */
    public static void registerPoolExceptions() {
        Class<ConfidentialDataPoolException> exceptionClass = ConfidentialDataPoolException.class;
        PoolExceptionBridge.registerExceptions(exceptionClass, null, 1L, null, null, null);
    }
}
