package com.ta.android.manager;

import android.content.Context;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.ta.android.network.Network;

import java.util.List;

/**
 * The manager of the framework's configuration.
 */
public class ConfigurationManager extends AFManager {

	private final Wrapper sdkClient;

	/**
	 * The wrapper client is kept here; the context and network go to the parent.
	 */
	public ConfigurationManager(Wrapper sdkClient, Context androidContext, Network network) {
		super(androidContext, network);
		this.sdkClient = sdkClient;
	}

	/**
	 * Derives a new VDK. Not implemented: this throws UnsupportedOperationException.
	 */
	public SdkCommonResponse deriveKeyVDK(byte[] authenticationInfo) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Sets the headers of the HTTP requests. Not implemented: this throws UnsupportedOperationException.
	 */
	public SdkCommonResponse setHeaders(List<? extends SdkRequest> request) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Resets the headers of the HTTP requests. Not implemented: this throws UnsupportedOperationException.
	 */
	public SdkCommonResponse resetHeaders() {
		throw new UnsupportedOperationException();
	}
}
