package com.zentatix.lib;

/**
 * Two states only: the app is either in the foreground or the background.
 */
public enum ETCApplicationState {
    FOREGROUND,
    BACKGROUND
}
