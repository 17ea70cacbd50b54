package com.ta.android.diagtool;

import android.content.Context;

/**
 * The framework's diagnostic tool, one per application.
 */
public class Diagtool {

	private static Diagtool instance;

	private final Context context;

	private Diagtool(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Synchronized lazy singleton; only the first caller's context is kept, as its application
	 * context.
	 */
	public static synchronized Diagtool getInstance(Context context) {
		if (instance == null) {
			instance = new Diagtool(context);
		}
		return instance;
	}
}
