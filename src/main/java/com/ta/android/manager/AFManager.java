package com.ta.android.manager;

import android.content.Context;
import android.os.Build;

import com.ta.android.exception.OSVersionException;
import com.ta.android.network.Network;

/**
 * The class responsible for creating framework components.
 */
public abstract class AFManager extends Manager {

	public AFManager(Context androidContext, Network network) {
		super(androidContext, network);
	}
	
	/**
	 * Method checks if the version of Android OS that is currently installed on this device has
	 * the same or higher version number than the minimum version number required for this method
	 * to work properly. If the version number is not high enough - the method throws exception.
	 *
	 * @param minVersion the minimum version of the Android OS needed for this method to work properly
	 * @throws OSVersionException when an Android OS version installed on this device is not high enough for the
	 * method to work properly. The exception contains minVersion number.
	 */
	protected void checkOSVersion(int minVersion) throws OSVersionException {
		if(Build.VERSION.SDK_INT<minVersion){
			throw new OSVersionException(minVersion);
		}
	}

}
