package com.ta.android.manager;

import android.content.Context;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.ta.android.network.Network;

/**
 * The manager of the framework's configuration.
 */
public class ConfigurationManager extends AFManager {

	private final Wrapper sdkClient;

	public ConfigurationManager(Wrapper sdkClient, Context androidContext, Network network) {
		super(androidContext, network);
		this.sdkClient = sdkClient;
	}
}
