package com.ta.android.protocol.request;

/**
 * SeaToken Reactivation Request
 */
public class SeaTokenReactivationRequest extends FOMOBV2Request {
}
