/*
 * Root of the secure client exception tree, forwarding each constructor form to the client base
 * exception. Subclasses can therefore carry a message, a cause, or both.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

import com.talnora.fpl.ita.secu.bw.client.exceptions.BaseClientException;

public class SecureBaseException extends BaseClientException {

    public SecureBaseException() {
        super();
    }

    /**
     * An argument typed as Exception selects this overload over the Throwable one; both hand the
     * same object to the base constructor.
     */
    public SecureBaseException(Exception e) {
        super(e);
    }

    public SecureBaseException(Throwable cause) {
        super(cause);
    }

    public SecureBaseException(String message) {
        super(message);
    }

    public SecureBaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
