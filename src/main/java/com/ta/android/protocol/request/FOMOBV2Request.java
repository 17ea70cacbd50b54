/*
 * Base request body holding a terminal_information object. The SeaToken request classes extend it,
 * so their JSON carries that key next to their own keys.
 */
package com.ta.android.protocol.request;

import com.google.gson.annotations.SerializedName;

import com.ta.android.protocol.common.TerminalInformation;

/**
 * Generic Request containing the terminal_information object
 */
public class FOMOBV2Request {

    @SerializedName("terminal_information")
    private TerminalInformation terminalInformation;

    public TerminalInformation getTerminalInformation() {
        return terminalInformation;
    }

    public void setTerminalInformation(TerminalInformation terminalInformation) {
        this.terminalInformation = terminalInformation;
    }

}
