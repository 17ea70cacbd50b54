package com.ta.android.network;

import com.alremex.bfi.wta.protocol.network.ta.TaService;

/**
 * The framework's network access, shared by the managers and clients.
 */
public class Network {

	private TaService taService;

	/**
	 * Replaces any service set before; the field starts as null.
	 */
	public void setTaService(TaService taService) {
		this.taService = taService;
	}
}
