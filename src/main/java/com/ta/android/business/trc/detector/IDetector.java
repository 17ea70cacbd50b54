package com.ta.android.business.trc.detector;

/**
 * A detector of the device's state: gives the value it detected.
 */
public interface IDetector {

	/**
	 * The detected value as a string; its format depends on the detector.
	 */
	String getValue();
}
