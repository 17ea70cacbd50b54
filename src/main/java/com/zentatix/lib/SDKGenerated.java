/*
 * Holds the SDK version string as a compile-time constant. The class is final and its constructor
 * is private, so it only serves to hold that constant.
 */
package com.zentatix.lib;

public final class SDKGenerated {

    /*  ***************************************************************************************************************************
        CONSTANTS
        *************************************************************************************************************************** */

    public static final String kTCSDKVersion = "4.5.1";

    //Private constructor to prevent instantiation
    private SDKGenerated() {}
}
