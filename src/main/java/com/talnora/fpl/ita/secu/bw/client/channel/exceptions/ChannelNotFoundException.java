package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

/**
 * Signals that a secure channel instance has not been found.
 */
public class ChannelNotFoundException extends SecureChannelException {

    /**
     * Thrown when a secure channel instance cannot be looked up.
     */
    public ChannelNotFoundException(String metadata) {
        super("Secure channel not found: " + metadata);
    }
}
