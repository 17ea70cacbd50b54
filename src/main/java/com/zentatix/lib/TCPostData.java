/*
 * Builds a URL-encoded form body from TCDynamicStore contents merged into a private store. It
 * joins key=value pairs with & in the store's key order.
 */
package com.zentatix.lib;

import android.util.Log;

import com.zentatix.lib.core.TCDynamicStore;
import com.zentatix.lib.core.TCLogger;

import java.net.URLEncoder;

public class TCPostData {

    private TCDynamicStore dynamicStore = new TCDynamicStore();

    public void insertStore(TCDynamicStore pStoreToAdd) {
        dynamicStore.addData(pStoreToAdd);
    }

    public String getParameters() {
        StringBuilder postData = new StringBuilder();
        Boolean first = true;
        try {
            for (final String aKey : dynamicStore.orderedKeys) {
                if(first) first=false;
                else postData.append("&");
                // Every '#' is removed from a key before UTF-8 encoding, so the key "#a b" becomes
                // "a+b". Values use the single-argument encode, which uses the platform default
                // charset.
                postData.append(URLEncoder.encode(aKey.replace("#", ""), "UTF-8"));
                postData.append("=");
                postData.append(URLEncoder.encode(dynamicStore.getData(aKey)));
            }
        } catch (Exception e) {
            TCLogger.getInstance().logMessage("Error encoding parameters: " + dynamicStore.toString(), Log.ERROR);
            TCLogger.getInstance().logMessage("Error encoding parameters: " + e.getMessage(), Log.ERROR);
        }

        return postData.toString();
    }
}
