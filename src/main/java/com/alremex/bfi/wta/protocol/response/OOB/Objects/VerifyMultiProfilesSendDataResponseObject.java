package com.alremex.bfi.wta.protocol.response.OOB.Objects;

/**
 * Object of the TA server's sendDataAction response when it verifies several profiles.
 */
public class VerifyMultiProfilesSendDataResponseObject {
}
