/*
 * Signals a failed authentication by appending the caller's metadata to a fixed message.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

public class AuthenticationFailedException extends SecureBaseException {

    public AuthenticationFailedException(String metadata) {
        super("Failed Authentication "+ metadata);
    }
}
