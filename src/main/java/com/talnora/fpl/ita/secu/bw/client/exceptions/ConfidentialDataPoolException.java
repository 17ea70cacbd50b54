/*
 * Pool error whose message always starts with a fixed prefix, followed by the given text or with a
 * cause attached.
 */
package com.talnora.fpl.ita.secu.bw.client.exceptions;

public class ConfidentialDataPoolException extends BaseClientException {

    public ConfidentialDataPoolException(Throwable e) {
        super("ConfidentialData pool error :  ", e);
    }

    public ConfidentialDataPoolException(String s) {
        super("ConfidentialData pool error :  " + s);
    }
}
