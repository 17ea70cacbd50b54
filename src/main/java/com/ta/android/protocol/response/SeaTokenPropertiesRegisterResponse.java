package com.ta.android.protocol.response;

/**
 * SeaToken Properties Register Response
 */
public class SeaTokenPropertiesRegisterResponse extends FOMOBV2Response {
}
