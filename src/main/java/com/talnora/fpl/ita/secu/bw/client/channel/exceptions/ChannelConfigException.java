/*
 * Channel configuration error that passes the caller's message on unchanged.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

public class ChannelConfigException  extends SecureChannelException {

    public ChannelConfigException(String message) {
        super(message);
    }
}
