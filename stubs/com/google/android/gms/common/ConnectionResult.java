// Stand-in for Google Play services' ConnectionResult (see README): the outcome of a Play
// services check or connection, as a status code and message.
package com.google.android.gms.common;

public class ConnectionResult {
  public static final int SUCCESS = 0;
  public static final int SERVICE_MISSING = 1;

  private final int statusCode;
  private final String errorMessage;

  public ConnectionResult(int statusCode, String errorMessage) {
    this.statusCode = statusCode;
    this.errorMessage = errorMessage;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
