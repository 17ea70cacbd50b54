package com.talnora.fpl.ita.secu.bw.client.exceptions;

/**
 * Base of all exceptions
 *
 */
public class BaseClientException extends Exception {
    /**
     * Initializes a new exceptions
     * @param e the source exception.
     */
    public BaseClientException( Throwable e){
        // With only a cause, Throwable uses the cause's toString as the message, so the message is
        // non-null whenever e is non-null.
        super( e);
    }
    /**
     * Initializes a new exceptions
     * @param message the message of the exceptions.
     * @param e the source exception.
     */
    public BaseClientException(String message, Throwable e) {
        super( message,e);
    }

    /**
     * Initializes a new exceptions
     * @param message the message of the exceptions.
     */
    public BaseClientException(String message) {
        super( message);
    }
    /**
     * Initializes a new exceptions without message
     */
    public BaseClientException() {
        // Leaves both the message and the cause null.
        super();
    }
}
