/*
 * Chooses which EnrolmentController to use. GLOBAL_MOCK is parsed at construction from a decoded
 * string. When it is true, getEnrolmentController passes a decoded class name to verify, which
 * instantiates the class reflectively; otherwise it builds an EnrolmentControllerImpl. verify
 * yields null when the class cannot be found, instantiated or accessed, and that null reaches the
 * caller. Two static counters are stepped modulo 128 on each call.
 */
package com.ta.android.controller;

import android.view.View;
import android.view.ViewConfiguration;

import decoder.runtime.state.XorDecoderState;

import com.ta.android.controller.network.EnrolmentController;
import com.ta.android.controller.network.impl.EnrolmentControllerImpl;

class ConfigurationMock {

    private final boolean MOCK_CONTROLLER_ENROLMENT = true;

    private static int stateCounter = 1;
    private static int stateIndex = 0;
    private static long cipherKey = -2894370366433766029L;
    final Boolean GLOBAL_MOCK;
    final String CLASS_CONTROLLER_ENROLMENT_MOCK;

    final boolean MOCK_INIT_ENROLMENT = true;
    final boolean MOCK_CHECK_CREDENTIALS = true;
    final boolean MOCK_USER_DATA = true;
    final boolean MOCK_REACTIVATION = true;

    ConfigurationMock() {
        // Boolean.parseBoolean gives true only for "true" in any letter case; any other text,
        // including null, gives false.
        this.GLOBAL_MOCK = Boolean.parseBoolean(decryptString("", (ViewConfiguration.getTapTimeout() >> 16) + 1).intern());
        this.CLASS_CONTROLLER_ENROLMENT_MOCK = decryptString("", 1 - View.resolveSizeAndState(0, 0, 0)).intern();
    }

    // Decodes an obfuscated string; the first four chars are the rolling XOR key.
    private static String decryptString(String encoded, int seed) {
	    char[] chars;
	    if(encoded != null) {
		    chars = encoded.toCharArray();
	    } else {
		    chars = null;
	    }

	    // XorDecoderState holds the shared loop index and offset, so calls must not run
	    // concurrently.
	    synchronized (XorDecoderState.lock) {
		    chars = XorDecoderState.prepare(cipherKey, chars, seed);

		    // Starts at 4 because the first four chars form the key. Each later char is XORed with
		    // key char index % 4 and with offset * cipherKey truncated to a char; for example,
		    // index 6 uses key char 2 and offset 2.
		    for(XorDecoderState.index = 4; XorDecoderState.index < chars.length; ++XorDecoderState.index) {
			    XorDecoderState.offset = XorDecoderState.index - 4;
			    chars[XorDecoderState.index] = (char)(chars[XorDecoderState.index] ^ chars[XorDecoderState.index % 4] ^ XorDecoderState.offset * cipherKey);
		    }

		    // The four key chars are dropped, so the result is four chars shorter than the
		    // prepared array.
		    return new String(chars, 4, chars.length - 4);
	    }
    }

    EnrolmentController getEnrolmentController() {

	    EnrolmentController controller = null;
	    if(GLOBAL_MOCK.booleanValue()) {
		    stateIndex = (stateCounter + 75) % 128;
		    // A null from verify casts to null; an instance of an unrelated type raises
		    // ClassCastException.
		    controller = (EnrolmentController)this.verify(decryptString("", (ViewConfiguration.getTapTimeout() >> 16) + 1).intern());
	    } else {
		    controller = new EnrolmentControllerImpl();
	    }

	    int next = stateIndex + 47;
	    stateCounter = next % 128;
	    if(next % 2 != 0) {
		    return controller;
	    }
	    throw null;
    }

    /**
     * Class.newInstance needs an accessible no-argument constructor. Each of the three caught
     * failures leaves instance null, which is then returned.
     */
    Object verify(String className) {
	    stateCounter = (stateIndex + 7) % 128;
        Object instance = null;
	    try {
		    instance = Class.forName(className).newInstance();
	    } catch (InstantiationException | IllegalAccessException | ClassNotFoundException ignored) {
	    }

	    stateIndex = (stateCounter + 25) % 128;
        return instance;
    }
}
