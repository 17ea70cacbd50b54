package com.ta.android.monitoring;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Creates the monitoring events of the framework: one event per monitored call, named by the
 * component's tag and the method.
 */
public class Monitor {

	/**
	 * The components that raise events.
	 */
	public enum Tags {
		SDK, TACEC, TASAF, TATRC;

		public String getTag() {
			// The tag is the constant's name, such as "TASAF".
			return name();
		}
	}

	/**
	 * The monitored methods.
	 */
	public enum Method {
		CHECK_SDK, CIPHER, DECIPHER, DECRYPT, GET_RESULT, GET_TERM_INFO, HASH, HASH_B64,
		HASH_OF_JSC_DETECTOR, IMEI_DETECTOR, MIGRATE, MIGRATE_SAFE, OPERATOR_DETECTOR, TRSID_DETECTOR,
		TRUSTED_ENROLMENT_DATA, TRUST_AUTHENT_DATA, TRUST_PIN_DATA, TRUST_SESSION_KEY,
		TRUST_TRANSACTION_DATA, UNTRUST_DATA, UNTRUST_PIN_DATA, UNTRUST_USER_KEYS, WRITE_TABLES_ANDROID
	}

	/**
	 * Static and unsynchronized; null until initVersion runs or when the package isn't found.
	 */
	private static String version;

	/**
	 * Keeps the version of the application the events are raised in.
	 */
	public static void initVersion(Context context) {
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package leaves events with a null version rather than failing.
			version = null;
		}
	}

	static String getVersion() {
		return version;
	}

	public static MonitorEvent createEvent(String tag, Method method) {
		// Events are traced unless the caller opts out.
		return createEvent(tag, method, true);
	}

	/**
	 * @param traced whether the event's outcome is traced when it ends
	 */
	public static MonitorEvent createEvent(String tag, Method method, boolean traced) {
		return new MonitorEvent(tag, method, traced);
	}
}
