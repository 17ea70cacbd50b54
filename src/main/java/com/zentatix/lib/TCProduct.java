package com.zentatix.lib;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A product's fields by name, such as "id".
 */
public class TCProduct implements Serializable {

    private final LinkedHashMap<String, String> fields;

    public TCProduct(Map<String, String> pFields) {
        // A LinkedHashMap copy keeps the given map's iteration order and ignores later changes to
        // it.
        fields = new LinkedHashMap<String, String>(pFields);
    }

    /**
     * A copy of the fields, in the order they were given.
     */
    public Map<String, String> toMap() {
        return new LinkedHashMap<String, String>(fields);
    }
}
