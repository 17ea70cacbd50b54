package com.talnora.fpl.ita.secu.bw.client.channel.keys;

import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.EncodingException;

/**
 * A parameter set serialises itself for inclusion in a key bundle.
 */
public interface ParameterSet {

    /**
     *
     * @return An encoded parameter set
     *
     * @throws EncodingException When the parameter set can't be encoded
     */
    public byte[] encode () throws EncodingException;
}
