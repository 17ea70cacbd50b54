package com.talnora.fpl.ita.secu.bw.client.channel;

import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.AuthenticationFailedException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.ChannelConfigException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.ChannelNotFoundException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.ChannelNotReadyException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.ChannelPoolException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.EncodingException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InternalException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InvalidArgumentException;

/**
 * Channel for encrypt/decrypt api
 *
 * The channel must be a synchronized data-object (thread safe).
 * enc and dec are linked, the must be in the same order as the initial packets.
 *
 *
 */
public interface CipherChannel {
    /**
     * Encrypt a bytes stream
     * @param data  the data to be encrypted
     * @return ciphered stream
     * @throws ChannelNotFoundException the channel is not found
     * @throws ChannelPoolException error on channel pool
     * @throws ChannelNotReadyException the channel is not ready
     * @throws InvalidArgumentException invalid data structure
     * @throws InternalException generic internal error
     * @throws EncodingException error during encoding
     */
    byte[] encrypt(byte[] data) throws ChannelNotFoundException, ChannelPoolException, ChannelNotReadyException, InvalidArgumentException, InternalException, EncodingException;

    /**
     * Decrypt a bytes stream
     * @param encMessage the messaged to be decrypted
     * @return clear stream
     * @throws ChannelNotFoundException the channel is not found
     * @throws ChannelPoolException error on channel pool
     * @throws ChannelNotReadyException the channel is not ready
     * @throws InvalidArgumentException invalid data structure
     * @throws AuthenticationFailedException signature is wrong
     * @throws InternalException generic internal error
     * @throws EncodingException error during encoding
     * @throws ChannelConfigException the channel parameters are not supported
     */
    byte[] decrypt(byte[] encMessage) throws ChannelNotFoundException, ChannelPoolException, ChannelNotReadyException, InvalidArgumentException, AuthenticationFailedException, InternalException, EncodingException, ChannelConfigException;

    /**
     * Close the channel and free all resources.
     * After close the channel can not be used anymore.
     */
    void close();

}
