/*
 * Channel pool error; the fixed message begins with a space before the metadata.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

public class ChannelPoolException extends SecureChannelException {

    public ChannelPoolException(String metadata) {
        super(" Secure channel pool error: " + metadata);
    }
}
