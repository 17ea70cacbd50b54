package com.ta.android.protocol.enums;

/**
 * No constants yet, so null is the only value of this type.
 */
public enum AuthenticationFactorType {
}
