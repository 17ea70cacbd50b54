/*
 * Single entry point that turns a KeyBundle into a handshake-capable channel. It checks the
 * bundle, then builds a CallbackSecureChannel of type MASTER, which creates the native channel
 * during construction.
 */
package com.talnora.fpl.ita.secu.bw.client;

import com.talnora.fpl.ita.secu.bw.client.channel.ChannelType;
import com.talnora.fpl.ita.secu.bw.client.channel.HandshakeChannel;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.ChannelPoolException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.EncodingException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InternalException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InvalidArgumentException;
import com.talnora.fpl.ita.secu.bw.client.channel.keys.KeyBundle;
import com.talnora.fpl.ita.secu.bw.client.channel.util.Preconditions;

public class SecureChannelFactory {

    /**
     * Instantiates a new secure channel.
     *
     * @param bundle       the keys bundle for the secure channel
     * @return the instantiated secure channel
     */
    public static HandshakeChannel createSecureChannel(KeyBundle bundle) throws InvalidArgumentException, EncodingException, ChannelPoolException, InternalException {
        // The bundle is checked under the name secureChannelParameters before any native channel
        // is created.
        Preconditions.requireNonNull("secureChannelParameters", bundle);
        // The channel type is always MASTER. The returned channel holds a native handle until its
        // close method is called.
        return new CallbackSecureChannel(bundle, ChannelType.MASTER);
    }

}
