/*
 * Wraps a long key handle returned by CryptoKeyProvider.createKey and exposes it unchanged through
 * Counter.getValue.
 */
package com.talnora.fpl.ita.secu.bw.client;

import com.talnora.fpl.ita.secu.bw.client.crypto.Counter;

import keyhandle.KeyHandleBase;

public class CryptoKeyHandle extends KeyHandleBase implements Counter {

    private long handle;

    CryptoKeyHandle(long handle) {
        this.handle = handle;
    }

    @Override
    public long getValue() {
        return handle;
    }

}
