package com.talnora.fpl.ita.secu.bw.client.channel;

import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.SecureBaseException;

/**
 * Listener for handshake communication
 *
 */
public interface HandshakeListener {
    /**
     * The key exchange phase is completed, the client can send data.
     */
    void onReady();

    /**
     * The key exchange phase is completed, the client can send data.
     * @param lastMessage the last packet of the key exchange
     */
    void onReady(byte[] lastMessage);

    /**
     * Continue the key exchange calling the server
     * @param message the client message
     */
    void onContinueHandshake(byte[] message);

    /**
     * Report an error.
     * @param e the exception which rise
     */
    void onError(SecureBaseException e);
}
