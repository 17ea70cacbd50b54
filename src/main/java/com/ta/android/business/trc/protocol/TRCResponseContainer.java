/*
 * Wraps a single TRCResponseString under the JSON key "items"; TRCResponse.getResult serializes
 * this outer object as its returned text.
 */
package com.ta.android.business.trc.protocol;

import com.google.gson.annotations.SerializedName;

public class TRCResponseContainer {

    @SerializedName("items")
    private TRCResponseString items = new TRCResponseString();

    public TRCResponseString getItems() {
        return items;
    }

    public void setItems(TRCResponseString items) {
        this.items = items;
    }
}
