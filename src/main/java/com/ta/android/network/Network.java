package com.ta.android.network;

/**
 * The framework's network access, shared by the managers and clients.
 */
public class Network {
}
