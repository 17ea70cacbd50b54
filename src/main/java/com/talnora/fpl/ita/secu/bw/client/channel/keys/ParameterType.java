/*
 * Package-private tag for parameter-set kinds, each holding a numeric id.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.keys;

enum  ParameterType {

	SECURE_CHANNEL_FAST_PARAMETERS(0x00);

	int id = 0;

	ParameterType(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
