/*
 * Exposes the handshake of a SecureChannel through a callback listener instead of return values.
 * startHandshake asks the inherited channel state queries, picks one listener callback from the
 * result, and passes on any payload. Errors from those queries reach the caller through the
 * listener, never as thrown exceptions.
 */
package com.talnora.fpl.ita.secu.bw.client;

import com.talnora.fpl.ita.secu.bw.client.channel.ChannelType;
import com.talnora.fpl.ita.secu.bw.client.channel.HandshakeChannel;
import com.talnora.fpl.ita.secu.bw.client.channel.HandshakeListener;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.ChannelPoolException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.EncodingException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InternalException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InvalidArgumentException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.SecureBaseException;
import com.talnora.fpl.ita.secu.bw.client.channel.keys.KeyBundle;

public class CallbackSecureChannel extends SecureChannel implements HandshakeChannel {

    public CallbackSecureChannel(KeyBundle bundle, ChannelType channelType) throws EncodingException, InvalidArgumentException, ChannelPoolException,
            InternalException {
        super(bundle, channelType);
    }

    /**
     * The continuing state is tested before the complete state, so a channel that is still waiting
     * always gets onContinueHandshake with the current payload. A complete channel gets onReady,
     * with a payload only when hasPayload reports one.
     */
    @Override
    public void startHandshake(HandshakeListener listener) {
        try {
            if (isHandshakeContinuing()) {
                listener.onContinueHandshake(getPayload());
            } else if (isHandshakeComplete()) {
                if (hasPayload()) {
                    listener.onReady(getPayload());
                } else {
                    listener.onReady();
                }
            } else {
                // A channel in neither state is reported as an InternalException through the
                // listener.
                listener.onError(new InternalException("the secure channel state is neither READY nor IS_WAITING"));
            }
        } catch (SecureBaseException e) {
            listener.onError(e);
        }
    }

}
