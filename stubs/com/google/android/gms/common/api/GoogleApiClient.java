// Stand-in for Google Play services' GoogleApiClient (see README). connect() completes on the
// main thread, as the real client's callbacks arrive there: when Play services is available
// (GooglePlayServicesUtil) the client is connected and each ConnectionCallbacks gets
// onConnected, otherwise each OnConnectionFailedListener gets the failed ConnectionResult.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

  public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
  }

  public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
  }

  private final Context context;
  private final List<ConnectionCallbacks> connectionCallbacks;
  private final List<OnConnectionFailedListener> failedListeners;
  private volatile boolean connected;

  private GoogleApiClient(Builder builder) {
    context = builder.context;
    connectionCallbacks = new ArrayList<>(builder.connectionCallbacks);
    failedListeners = new ArrayList<>(builder.failedListeners);
  }

  public Context getContext() {
    return context;
  }

  public boolean isConnected() {
    return connected;
  }

  public void connect() {
    new Handler(Looper.getMainLooper()).post(() -> {
      int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
      connected = status == ConnectionResult.SUCCESS;
      if (connected) {
        for (ConnectionCallbacks callbacks : connectionCallbacks) {
          callbacks.onConnected(null);
        }
      } else {
        for (OnConnectionFailedListener listener : failedListeners) {
          listener.onConnectionFailed(new ConnectionResult("Google Play services is missing"));
        }
      }
    });
  }

  public static final class Builder {
    private final Context context;
    private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
    private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

    public Builder(Context context) {
      this.context = context;
    }

    public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
      connectionCallbacks.add(callbacks);
      return this;
    }

    public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
      failedListeners.add(listener);
      return this;
    }

    /** The one service served here, location, needs nothing set up per client. */
    public Builder addApi(Api api) {
      return this;
    }

    public GoogleApiClient build() {
      return new GoogleApiClient(this);
    }
  }
}
