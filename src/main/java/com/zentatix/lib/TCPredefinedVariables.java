package com.zentatix.lib;

public class TCPredefinedVariables {

    private static final TCPredefinedVariables INSTANCE = new TCPredefinedVariables();

    public static TCPredefinedVariables getInstance() {
        return INSTANCE;
    }

    /**
     * The current time in seconds since the epoch.
     */
    public long getNow() {
        // Integer division truncates: 12999 ms gives 12 s.
        return System.currentTimeMillis() / 1000;
    }
}
