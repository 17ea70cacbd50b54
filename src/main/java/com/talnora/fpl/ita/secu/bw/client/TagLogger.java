package com.talnora.fpl.ita.secu.bw.client;

import android.util.Log;

/**
 * <p>Provides a simple logging abstraction, with a better interface matching tagged logs on Android.</p>
 */
public class TagLogger {
	String tag;

	TagLogger(Class logClass) {
		// Canonical name is null for anonymous and local classes, which would give a null tag.
		tag = logClass.getCanonicalName();
	}

	public static TagLogger forClass(Class logClass) {
		return new TagLogger(logClass);
	}

	public static TagLogger forName(String logClassName) {
		return new TagLogger(logClassName);
	}

	public void debug(String message) {
		Log.d(tag, message);
	}

	public void error(String message, Exception e) {
		Log.e(tag, message, e);
	}

	public void info(String message) {
		Log.i(tag, message);
	}

	/**
	 * Uses the given string as the tag unchanged.
	 */
	TagLogger(String tagName) {
		tag = tagName;
	}
}
