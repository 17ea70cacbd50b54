package com.ta.android.manager;

import android.content.Context;

import com.ta.android.network.Network;

/**
 * Base of the framework's managers.
 */
public abstract class Manager {

	protected final Context androidContext;
	protected final Network network;

	public Manager(Context androidContext, Network network) {
		// Kept as given, not turned into the application context, unlike Business.
		this.androidContext = androidContext;
		this.network = network;
	}
}
