package com.ta.android.protocol.response;

/**
 * SeaToken Credential Response
 */
public class SeaTokenCredentialResponse extends FOMOBV2Response {
}
