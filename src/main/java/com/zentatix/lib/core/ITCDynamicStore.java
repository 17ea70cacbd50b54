package com.zentatix.lib.core;

/**
 * A store of string values by key.
 */
public interface ITCDynamicStore {

    void addData(TCDynamicStore pStoreToAdd);

    void addData(String pStrKey, String pStrValue);

    String getData(String pStrKey);

    /**
     * Returns the removed value, or null when the key was absent.
     */
    String removeData(String pStrKey);
}
