/*
 * Safe kinds, each with a fixed integer id from getId: 0 for fingerprint (deprecated), 1 for seed.
 */
package com.talnora.fpl.ita.secu.bw.client.safe.keytype;

public enum SafeType {

    @Deprecated
    FINGERPTINTS_KEYSTORE_BASED_SAFE(0),

    SEED_KEYSTORE_BASED_SAFE(1);


    private int id;

    private SafeType(int id){
        this.id = id;

    }

    public int getId() {
        return id;
    }
}
