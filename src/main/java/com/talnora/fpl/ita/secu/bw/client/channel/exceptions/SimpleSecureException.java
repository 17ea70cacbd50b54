/*
 * Secure error that needs only a message and sits outside the channel exception branch.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

public class SimpleSecureException extends SecureBaseException {

    public SimpleSecureException(String message) {
        super(message);
    }

}
