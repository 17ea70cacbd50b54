package com.talnora.fpl.ita.secu.bw.client.channel;

import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.EncodingException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InternalException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.SecureBaseException;

/**
 * An handshake secure channel
 *
 * The channel must be a synchronized data-object (thread safe).
 * To continue handshake the must call the onContinueHandshake callback
 */
public interface HandshakeChannel extends CipherChannel {
    /**
     * Start the handshake
     * @param listener the listener for communicating
     * @throws EncodingException invalid data structure
     * @throws InternalException generic internal exception
     * @throws SecureBaseException custom exceptions
     */
    void startHandshake(HandshakeListener listener) throws EncodingException, InternalException, SecureBaseException;
}
