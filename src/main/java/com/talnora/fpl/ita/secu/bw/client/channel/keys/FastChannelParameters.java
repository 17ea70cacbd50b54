/*
 * Parameter set for the fast channel suite, backed by a counter. The counter is checked for null
 * on construction. It is then read on every encode call, so each encoding reflects the counter's
 * value at that moment rather than at construction.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.keys;

import com.talnora.fpl.ita.secu.bw.client.channel.CipherSuite;
import com.talnora.fpl.ita.secu.bw.client.channel.encoding.ByteEncoder;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.EncodingException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InvalidArgumentException;
import com.talnora.fpl.ita.secu.bw.client.channel.util.Preconditions;
import com.talnora.fpl.ita.secu.bw.client.crypto.Counter;

import java.util.Arrays;
import java.util.List;

public class FastChannelParameters implements ParameterSet {
    Counter counter;
    /**
     * Tags this set as fast-channel parameters, which are id 0x00 in ParameterType.
     */
    public static final ParameterType TYPE = ParameterType.SECURE_CHANNEL_FAST_PARAMETERS;

    private static List<CipherSuite> SUITES =  Arrays.asList(CipherSuite.BW__FAST__KDF2__AES_CBC_PKCS7__HMAC__SHA256);

    public FastChannelParameters(Counter counter) throws InvalidArgumentException {
        // A null counter is rejected here under the argument name "key", before it is stored.
        Preconditions.requireNonNull("key", counter);
        this.counter = counter;
    }

    @Override
    public byte[] encode() throws EncodingException{

        // The cast keeps only the low 32 bits of the long; for example, 4294967297 (2^32 + 1)
        // encodes as 1, and 2^31 becomes a negative int.
        return ByteEncoder.encodeInt((int)counter.getValue());
    }
}
