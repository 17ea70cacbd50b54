/*
 * Bit-flag ids for key types, with a reverse lookup that returns null for unknown bytes.
 */
package com.talnora.fpl.ita.secu.bw.client.crypto.key;

/**
 * Type of a key: secret, public or private
 */
public enum KeyType {
    SECRET((byte) 0x01),
    PUBLIC((byte) 0x02),
    PRIVATE((byte) 0x04);

    private byte id;

    KeyType(byte id) {
        this.id = id;
    }

    /**
     * Matches exact ids only, so a combined value such as 0x03 returns null rather than SECRET.
     */
    public static KeyType getTypeFromID(byte id) {
        for (KeyType val : KeyType.values()){
            if( val.getId() == id){
                return val;
            }
        }
        return null;
    }

    public byte getId() {
        return id;
    }

    public String getName() {
        return toString();
    }
}
