package com.zentatix.lib.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Values by key, with the keys kept in the order they were first added.
 */
public class TCDynamicStore implements ITCDynamicStore, Serializable {

    /**
     * The map and key list must change together; both are public, so direct edits can
     * desynchronize them.
     */
    public final HashMap<String, String> dynamicStore = new HashMap<String, String>();
    public final List<String> orderedKeys = new ArrayList<String>();

    /**
     * Adds every entry of the given store, in its key order.
     */
    @Override
    public void addData(final TCDynamicStore pStoreToAdd) {
        if (null != pStoreToAdd) {
            for (final String key : pStoreToAdd.orderedKeys) {
                addData(key, pStoreToAdd.getData(key));
            }
        }
    }

    /**
     * A key already held keeps its place in the order and takes the new value.
     */
    @Override
    public void addData(final String pStrKey, final String pStrValue) {
        // A null value still counts as present, so adding the key again keeps its place.
        if (!dynamicStore.containsKey(pStrKey)) {
            orderedKeys.add(pStrKey);
        }
        dynamicStore.put(pStrKey, pStrValue);
    }

    @Override
    public String getData(final String pStrKey) {
        return dynamicStore.get(pStrKey);
    }

    @Override
    public String removeData(final String pStrKey) {
        // List.remove(Object) is linear in the number of keys.
        orderedKeys.remove(pStrKey);
        return dynamicStore.remove(pStrKey);
    }

    @Override
    public String toString() {
        final StringBuilder string = new StringBuilder("{");
        for (final String key : orderedKeys) {
            // Separator before every entry but the first; example: {a=1, b=2}.
            if (string.length() > 1) string.append(", ");
            string.append(key).append("=").append(dynamicStore.get(key));
        }
        return string.append("}").toString();
    }
}
