package com.ta.android.business.trc.protocol;

/**
 * An instruction of a TRC script.
 */
public class TRCInstruction {
}
