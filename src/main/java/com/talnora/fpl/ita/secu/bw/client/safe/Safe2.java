/*
 * Contract for a safe that encrypts and decrypts byte arrays, reports its SafeState and key expiry
 * date, and tells registered SafeListener objects about state changes.
 */
package com.talnora.fpl.ita.secu.bw.client.safe;

import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeBaseException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeIllegalOperationException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeOperationException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeValidationException;

import java.util.Date;

public interface Safe2 {


    byte[] decrypt(final byte[] data) throws SafeOperationException, SafeIllegalOperationException, SafeBaseException;

    /**
     * Unlike decrypt, encrypt also declares SafeValidationException, for input that fails
     * validation.
     */
    byte[] encrypt(final byte[] data) throws SafeOperationException, SafeIllegalOperationException, SafeValidationException, SafeBaseException;

    void addListener(SafeListener listener) throws SafeBaseException;
    void removeListener(SafeListener listener)throws SafeBaseException ;

    /**
     * Declares no exceptions, unlike getExpiryDate.
     */
    SafeState getState();
    Date getExpiryDate()throws SafeBaseException ;

}
