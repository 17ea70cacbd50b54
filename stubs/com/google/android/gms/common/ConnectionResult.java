// Stand-in for Google Play services' ConnectionResult (see README): the outcome of a Play
// services check or connection: the status codes, and the failure's message.
package com.google.android.gms.common;

public class ConnectionResult {
  public static final int SUCCESS = 0;
  public static final int SERVICE_MISSING = 1;

  private final String errorMessage;

  public ConnectionResult(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
