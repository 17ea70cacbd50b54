/*
 * Recursively copies org.json values into React Native bridge maps and arrays. toWritableMap and
 * toWritableArray call each other for nested objects and arrays, and each value's put or push call
 * is chosen by its runtime type. Any JSONException from a getter propagates to the caller.
 */
package com.jalrino.sdk.json;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReactJsonConverter {
    public static WritableArray toWritableArray(JSONArray jsonArray) throws JSONException {
        WritableArray array = Arguments.createArray();

        // Elements keep their index order; JSONObject.NULL, compared by identity, becomes an
        // explicit null entry.
        for(int i = 0; i < jsonArray.length(); i++){
            Object obj = jsonArray.get(i);
            // Float, Double and Long (numbers beyond the int range) are checked before the general
            // Number branch so they are not truncated by pushInt.
            if (obj instanceof Float || obj instanceof Double || obj instanceof Long) {
                // For example, 2.5 and 5000000000 both arrive here and are pushed as doubles,
                // while 7, held as an Integer, takes the pushInt branch.
                array.pushDouble(jsonArray.getDouble(i));
            } else if (obj instanceof Number) {
                array.pushInt(jsonArray.getInt(i));
            } else if (obj instanceof Boolean) {
                array.pushBoolean(jsonArray.getBoolean(i));
            } else if (obj instanceof String) {
                array.pushString(jsonArray.getString(i));
            } else if (obj instanceof JSONObject) {
                array.pushMap(toWritableMap(jsonArray.getJSONObject(i)));
            } else if (obj instanceof JSONArray) {
                array.pushArray(toWritableArray(jsonArray.getJSONArray(i)));
            } else if (obj == JSONObject.NULL) {
                array.pushNull();
            }
        }

        return array;
    }

    public static WritableMap toWritableMap(JSONObject jsonObject) throws JSONException {
        WritableMap map = Arguments.createMap();
        // Keys are copied in whatever order the JSONObject iterator yields them.
        Iterator<String> it = jsonObject.keys();

        while (it.hasNext()) {
            String key = it.next();
            Object obj = jsonObject.get(key);
            // Same ordering as the array case: fractional and long types first, otherwise getInt
            // truncates them.
            if (obj instanceof Float || obj instanceof Double || obj instanceof Long) {
                map.putDouble(key, jsonObject.getDouble(key));
            } else if (obj instanceof Number) {
                map.putInt(key, jsonObject.getInt(key));
            } else if (obj instanceof Boolean) {
                map.putBoolean(key, jsonObject.getBoolean(key));
            } else if (obj instanceof String) {
                map.putString(key, jsonObject.getString(key));
            } else if (obj instanceof JSONObject) {
                map.putMap(key, toWritableMap(jsonObject.getJSONObject(key)));
            } else if (obj instanceof JSONArray) {
                map.putArray(key, toWritableArray(jsonObject.getJSONArray(key)));
            } else if (obj == JSONObject.NULL) {
                // A JSON null keeps its key with a null value instead of dropping the key.
                map.putNull(key);
            }
        }

        return map;
    }
}
