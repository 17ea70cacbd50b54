package com.ta.android.diagtool.exception;

/**
 * Thrown when the diagnostic tool fails.
 */
public class DiagtoolException extends RuntimeException {
}
