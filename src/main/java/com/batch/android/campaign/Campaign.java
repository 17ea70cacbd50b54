package com.batch.android.campaign;

/**
 * A campaign the SDK received.
 */
public class Campaign {
}
