/*
 * Signals an invalid argument, with either a composed or a raw message.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

/**
 * Signals that an argument is not correct
 */
public class InvalidArgumentException extends SecureChannelException
{
    public InvalidArgumentException(String argumentName, String metadata){
        // The empty first format argument makes the message start with ": "; for example,
        // argumentName "key" with metadata "null" gives ": The argument key is invalid: null".
        super(String.format("%s: The argument %s is invalid: ", "", argumentName) + metadata);
    }

    public InvalidArgumentException(String message) {
        super(message);
    }
}
