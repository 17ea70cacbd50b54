/*
 * Pairs the chosen cipher suites and their parameter sets with a context byte array. getKeysById
 * turns the suite-keyed map into a map from numeric suite id to encoded parameters, calling encode
 * on each set at that moment.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.keys;

import com.talnora.fpl.ita.secu.bw.client.channel.CipherSuite;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.EncodingException;

import java.util.HashMap;
import java.util.Map;

public class KeyBundle {

	private Map<CipherSuite, ParameterSet> suites;
	private byte[] context;

    /**
     * Package-private, so bundles are created inside this package; the map and array are stored as
     * given, with no copy made here.
     */
    KeyBundle(Map<CipherSuite, ParameterSet> suites, byte[] context) {
		this.suites = suites;
		this.context = context;
	}

    /**
     * Retrieve the KeyBundle context
     * @return
     */
    public byte[] getContext(){

        return context;
    }

	/**
	 *
	 * @return A key/value map where key = CipherSuiteID and value = CipherSuite parameters
     *
     * @throws EncodingException
	 */
	public Map<Integer, byte[]> getKeysById() throws EncodingException {
		Map<Integer, byte[]> result = new HashMap<>();

		for (Map.Entry<CipherSuite, ParameterSet> entry : suites.entrySet()) {
			// A null suite key becomes a null id instead of throwing, and HashMap accepts that
			// null key.
			Integer id = entry.getKey() == null ? null : entry.getKey().getId();
			byte[] parameterSet = null;
			// A null parameter set gives a null value; otherwise an EncodingException from encode
			// aborts the whole conversion and no partial map is returned.
			if (entry.getValue() != null) {
				parameterSet = entry.getValue().encode();
			}
			// If two suites shared an id, they would collide here, and whichever entry is visited
			// last in HashMap order would win.
			result.put(id,parameterSet);
		}

		return result;
	}


}
