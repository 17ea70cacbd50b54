/*
 * Mutable holder pairing an encrypted seed byte array with a Counter key; the constructor and
 * setters store the given references, and the getters return those same references.
 */
package com.ta.android.network;

import com.talnora.fpl.ita.secu.bw.client.crypto.Counter;

public class SecureChannelData {

    private byte[] encryptedSeed;
    private Counter key;

    public SecureChannelData(byte[] encryptedSeed, Counter key) {
        this.encryptedSeed = encryptedSeed;
        this.key = key;
    }

    public byte[] getEncryptedSeed() {
        return encryptedSeed;
    }

    public Counter getKey() {
        return key;
    }

    public void setEncryptedSeed(byte[] encryptedSeed) {
        this.encryptedSeed = encryptedSeed;
    }

    public void setKey(Counter key) {
        this.key = key;
    }
}
