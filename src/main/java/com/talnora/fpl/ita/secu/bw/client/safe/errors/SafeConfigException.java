/*
 * Configuration error whose message SafeBaseException logs on construction.
 */
package com.talnora.fpl.ita.secu.bw.client.safe.errors;

public class SafeConfigException extends SafeBaseException {
    public SafeConfigException(String message) {
        super(message);
    }
}
