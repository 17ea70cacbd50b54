/*
 * A Gson-serializable script made of a "lines" list, which addToEncryptedScript appends to one
 * entry at a time, and a "res" list of TRCInstruction objects. Both lists start empty. The getters
 * return the field lists themselves, so callers' changes appear in later serialization.
 */
package com.ta.android.business.trc.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TRCScript {

    @SerializedName("lines")
    private List<String> lines = new ArrayList<>();

    @SerializedName("res")
    private List<TRCInstruction> res = new ArrayList<>();

    /**
     * Add encrypted line to script
     **/
    public void addToEncryptedScript(String line) {
        lines.add(line);
    }

    public List<String> getLines() {
        return lines;
    }

    public List<TRCInstruction> getRes() {
        return res;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }

    public void setRes(List<TRCInstruction> res) {
        this.res = res;
    }
}
