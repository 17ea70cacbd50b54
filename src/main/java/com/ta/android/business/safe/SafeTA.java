package com.ta.android.business.safe;

import android.content.Context;

import com.alremex.ta.security.blackandwhite.BlackAndWhiteAPIManager;
import com.ta.android.business.safe.exception.SafeException;

/**
 * The SDK's critical data vault.
 */
public class SafeTA extends Safe {

	/**
	 * The elements of the Safe.
	 */
	public enum SafeElement {
		/**
		 * getName returns name(), so renaming a constant changes the string callers get.
		 */
		APP_NAME, CURRENT_IDENTIFIER, PROFILE, PROFILE_LIST, PUBLIC_KEY;

		public String getName() {
			return name();
		}
	}

	/**
	 * The elements of a profile.
	 */
	public enum ProfileElement {
		AUTHENT_KEY;

		public String getName() {
			return name();
		}
	}

	public SafeTA(Context context, String name, BlackAndWhiteAPIManager blackAndWhiteAPIManager) {
		super(context, name, blackAndWhiteAPIManager);
	}

	public void addElement(String name, Object element) throws SafeException {
		// Stores under the given name, replacing any element already held there.
		put(name, element);
	}
}
