/*
 * Supplies a single long value, which fast channel parameters read when encoding.
 */
package com.talnora.fpl.ita.secu.bw.client.crypto;

public interface Counter {


    public long getValue();

}
