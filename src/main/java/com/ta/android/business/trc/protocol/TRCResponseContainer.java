package com.ta.android.business.trc.protocol;

import c.g.b.x.c_2;

public class TRCResponseContainer {

    @c_2("items")
    private TRCResponseString items = new TRCResponseString();

    public TRCResponseString getItems() {
        return items;
    }

    public void setItems(TRCResponseString items) {
        this.items = items;
    }
}
