package com.ta.android.business;

import android.content.Context;

/**
 * The framework's business layer, one per application.
 */
public class Business {

	/**
	 * The device hardware a business call relies on.
	 */
	public enum Hardware {
	}

	private static Business instance;

	private final Context context;

	private Business(Context context) {
		// Keeps the application context, so a passed Activity isn't held by the singleton.
		this.context = context.getApplicationContext();
	}

	/**
	 * Only the first call's context is used; later ones are ignored.
	 */
	public static synchronized Business getInstance(Context context) {
		if (instance == null) {
			instance = new Business(context);
		}
		return instance;
	}
}
