/*
 * Java side of a native secure channel, identified by a long handle that the native layer creates.
 * Every instance operation takes BlackWhiteAPI.lock and checks the handle before it calls native
 * code. The value -1 marks a closed channel: after close, every query and every encrypt or decrypt
 * call throws ChannelNotFoundException. The protected state and payload queries are what
 * CallbackSecureChannel.startHandshake builds on. importKeys and registerSecureChannelExceptions
 * are static and need no channel instance.
 */
package com.talnora.fpl.ita.secu.bw.client;

import com.talnora.fpl.ita.secu.bw.client.channel.ChannelType;
import com.talnora.fpl.ita.secu.bw.client.channel.CipherChannel;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.AuthenticationFailedException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.ChannelAlreadyReadyException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.ChannelConfigException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.ChannelNotFoundException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.ChannelNotReadyException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.ChannelPoolException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.ChannelStateException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.EncodingException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InternalException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InvalidArgumentException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.OperationInvalidException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.SimpleSecureException;
import com.talnora.fpl.ita.secu.bw.client.channel.keys.KeyBundle;
import com.talnora.fpl.ita.secu.bw.client.exceptions.ConfidentialDataPoolException;

import securechannel.NativeSecureChannel;

public class SecureChannel extends NativeSecureChannel implements CipherChannel {

    /**
     * Holds the native channel handle from construction until close sets it to -1. It is
     * package-private, so code in this package can read it directly.
     */
    long nativeHandle;

    /**
     * The native channel is built from the bundle's keys and context and the channel type id,
     * under the global lock.
     */
    public SecureChannel(KeyBundle bundle, ChannelType channelType) throws EncodingException, InvalidArgumentException, ChannelPoolException, InternalException {
        synchronized (BlackWhiteAPI.lock) {
            this.nativeHandle = NativeSecureChannel.nativeCreate(bundle.getKeysById(), bundle.getContext(), channelType.getId(), null, true, 1, 1L, 1L, null, null, 1);
        }
    }

    /**
     * Loads keysData into the key set of the given bundle. It does not touch any channel handle.
     */
    public static void importKeys(KeyBundle bundle, byte[] keysData) throws EncodingException, InvalidArgumentException, ChannelStateException {
        NativeSecureChannel.nativeLoadKeys(bundle.getKeysById(), keysData, 1L, true, true, true, 1L, 1, null, 1L, null);
    }

    /**
     * Passes twelve exception classes to the native layer, in the fixed order shown.
     */
    public static void registerSecureChannelExceptions() {
        NativeSecureChannel.nativeRegisterExceptions(SimpleSecureException.class, AuthenticationFailedException.class, ChannelAlreadyReadyException.class, InternalException.class,
                InvalidArgumentException.class, ChannelConfigException.class, ChannelStateException.class, EncodingException.class, OperationInvalidException.class,
                ChannelNotReadyException.class, ChannelPoolException.class, ConfidentialDataPoolException.class);
    }

    @Override
    public byte[] encrypt(byte[] data) throws ChannelNotFoundException, ChannelPoolException, ChannelNotReadyException, InvalidArgumentException, InternalException,
            EncodingException {

        // Using a disposed channel throws ChannelNotFoundException instead of passing -1 to native
        // code; the check and the call hold the lock that close takes.
        synchronized (BlackWhiteAPI.lock) {
            if (nativeHandle == -1L) {
                throw new ChannelNotFoundException("this secure channel has been disposed ");
            }
            return NativeSecureChannel.nativeEncrypt(nativeHandle, data, 1L, null, null, 1L, 1, null, 1L);
        }
    }

    /**
     * Uses the same disposed-handle guard and lock as encrypt. This path can also throw
     * AuthenticationFailedException and ChannelConfigException.
     */
    @Override
    public byte[] decrypt(byte[] data) throws ChannelNotFoundException, ChannelPoolException, ChannelNotReadyException, InvalidArgumentException,
            AuthenticationFailedException, InternalException, EncodingException, ChannelConfigException {
        synchronized (BlackWhiteAPI.lock) {
            if (nativeHandle == -1L) {
                throw new ChannelNotFoundException("this secure channel has been disposed ");
            }
            return NativeSecureChannel.nativeDecrypt(nativeHandle, data, null, 1, 1L, 1L, true, true, null, 1);
        }
    }

    /**
     * Close can be called more than once. The first call disposes the native channel and sets the
     * handle to -1. Later calls see -1 and do nothing.
     */
    @Override
    public void close() {
        synchronized (BlackWhiteAPI.lock) {
            if (nativeHandle != -1L) {
                NativeSecureChannel.nativeDispose(nativeHandle, 1L);
                this.nativeHandle = -1L;
            }
        }
    }

    /**
     * Reports whether the native channel holds a payload. startHandshake uses this to choose
     * between the two onReady overloads.
     */
    protected boolean hasPayload() throws ChannelNotFoundException, ChannelPoolException {
        synchronized (BlackWhiteAPI.lock) {
            if (nativeHandle == -1L) {
                throw new ChannelNotFoundException("this secure channel has been disposed ");
            }
            return NativeSecureChannel.nativeHasPayload(nativeHandle, true, 1, null, 1L);
        }
    }

    /**
     * Answers the ready check, which startHandshake treats as a completed handshake.
     */
    protected boolean isHandshakeComplete() throws ChannelNotFoundException, ChannelPoolException {
        synchronized (BlackWhiteAPI.lock) {
            if (nativeHandle == -1L) {
                throw new ChannelNotFoundException("this secure channel has been disposed ");
            }
            return NativeSecureChannel.nativeIsReady(nativeHandle, null, 1, null, null, true, true, null, true, null);
        }
    }

    /**
     * Answers the waiting check, which startHandshake tests before readiness.
     */
    protected boolean isHandshakeContinuing() throws ChannelNotFoundException, ChannelPoolException {
        synchronized (BlackWhiteAPI.lock) {
            if (nativeHandle == -1L) {
                throw new ChannelNotFoundException("this secure channel has been disposed ");
            }
            return NativeSecureChannel.nativeIsWaiting(nativeHandle, 1, true, null, null, null, true, true, true);
        }
    }

    /**
     * Returns the native payload bytes. startHandshake calls this in both the continuing and the
     * ready-with-payload cases.
     */
    protected byte[] getPayload() throws ChannelNotFoundException, ChannelPoolException, EncodingException {
        synchronized (BlackWhiteAPI.lock) {
            if (nativeHandle == -1L) {
                throw new ChannelNotFoundException("this secure channel has been disposed ");
            }
            return NativeSecureChannel.nativeGetPayload(nativeHandle, 1L, null);
        }
    }

}
