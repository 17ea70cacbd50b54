package com.talnora.fpl.ita.secu.bw.client.channel.keys;

import com.talnora.fpl.ita.secu.bw.client.SecureChannel;
import com.talnora.fpl.ita.secu.bw.client.channel.CipherSuite;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.ChannelStateException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.EncodingException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InvalidArgumentException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.SecureChannelException;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects suites and a context, then builds a bundle and runs the handshake.
 */
public class KeyBundleBuilder {

	private Map<CipherSuite, ParameterSet> suites;
    private byte[] context;

	public KeyBundleBuilder() {
		this.suites = new HashMap<>();
        // Context defaults to empty, so the null check in build only fails if this field is
        // changed.
        this.context = new byte[0];
	}

	/**
	 * Add or replace suite.
     *
	 *
	 * @param suite
	 * @param parameter
	 * @return
	 */
	public KeyBundleBuilder addSuite(CipherSuite suite, ParameterSet parameter) {
		// A suite added twice keeps only the last parameter set.
		suites.put(suite, parameter);
		return this;
	}

	/**
	 * Create the KeyBundle and perform the key exchange
	 * @return
	 */
	public KeyBundle build() throws InvalidArgumentException, EncodingException, SecureChannelException, ChannelStateException {

		// At least one suite is required before building.
		if(suites.size() == 0)
			throw new InvalidArgumentException("no secure channel suite ");

        if(context==null)
            throw new InvalidArgumentException("no context");

        // KeyBundle
        KeyBundle keyBundle = new KeyBundle(new HashMap<>(suites), context);


        // The handshake runs before the bundle is returned, so a failing handshake yields no
        // bundle. The bundle gets a copy of the map, so later addSuite calls leave it unchanged.
        SecureChannel.processHandshake(keyBundle, keyBundle.getContext());


        return keyBundle;
	}



}
