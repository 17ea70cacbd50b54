/*
 * Key-value store of application variables that passes every operation to a wrapped
 * TCDynamicStore, whose orderedKeys list sets the iteration order. Entries come from a Hashtable
 * given to the constructor, from single put/addData calls, or from product lists flattened into
 * indexed keys. toString walks the ordered keys to print each pair.
 */
package com.zentatix.lib;

import com.zentatix.lib.core.ITCDynamicStore;
import com.zentatix.lib.core.TCDynamicStore;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TCAppVars implements ITCDynamicStore, Serializable {

    final TCDynamicStore dynamicStore;

    public TCAppVars()
    {
        dynamicStore = new TCDynamicStore();
    }

    /**
     * Hashtable iteration order is not defined, so the entries reach the store in no particular
     * order. A null dictionary leaves the store empty.
     */
    public TCAppVars(final Hashtable<String, String> dictionary) {
        this();
        if (null != dictionary) {
            for(final Map.Entry<String, String> entry : dictionary.entrySet()) {
                addData(entry.getKey(), entry.getValue());
            }
        }
    }

    public int storeSize()
    {
        return dynamicStore.dynamicStore.size();
    }

    @Override
    public void addData(final TCDynamicStore pStoreToAdd) {
        dynamicStore.addData(pStoreToAdd);
    }

    @Override
    public void addData(final String pStrKey, final String pStrValue) {
        dynamicStore.addData(pStrKey, pStrValue);
    }

    public void put(String pKey, String pValue) {
        addData(pKey, pValue);
    }

    @Override
    public String getData(final String pStrKey) {
        return dynamicStore.getData(pStrKey);
    }

    @Override
    public String removeData(final String pStrKey) {
        return dynamicStore.removeData(pStrKey);
    }

    public void addData(final String pKeyPrefix, final List<TCProduct> pProductList) {
        if (null != pProductList) {
            for (int i = 0; i < pProductList.size(); ++i) {
                TCProduct product = pProductList.get(i);
                for(final Map.Entry<String, String> entry : product.toMap().entrySet()) {
                    // Each product field becomes its own key of the form prefix[field][index]. For
                    // example, prefix "p", field "id" and product 0 give "p[id][0]".
                    // Locale.ENGLISH keeps the index in ASCII digits.
                    final String key = String.format(Locale.ENGLISH,"%s[%s][%d]", pKeyPrefix, entry.getKey(), i);
                    dynamicStore.addData(key, entry.getValue());
                }
            }
        }
    }

    public void put(String pKeyPrefix, List<TCProduct> pProductList) {
        addData(pKeyPrefix, pProductList);
    }

    @Override
    public String toString() {
        String string = "AppVars:\n";
        for(int i=0; i < dynamicStore.orderedKeys.size(); i++) {
            String key = dynamicStore.orderedKeys.get(i);
            string += "(" + key + ": " + getData(key) + ")";
            string += "\n";
        }
        return string;
    }
}
