/** Stand-in for Google Play services' API client: Play services are not on this device, so it never connects. */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * connect() always ends in onConnectionFailed, delivered later on the main thread, never inside
 * the call; isConnected() stays false.
 */
public class GoogleApiClient {
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;

    GoogleApiClient(Builder builder) {
        // Connection callbacks are kept but never called here; in Play services, onConnected
        // follows a successful connect.
        connectionCallbacks = new ArrayList<ConnectionCallbacks>(builder.connectionCallbacks);
        failedListeners = new ArrayList<OnConnectionFailedListener>(builder.failedListeners);
    }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectionResult result = new ConnectionResult("Google Play services are missing on this device.");
                for (OnConnectionFailedListener listener : failedListeners) {
                    listener.onConnectionFailed(result);
                }
            }
        });
    }

    public boolean isConnected() {
        return false;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<ConnectionCallbacks>();
        final List<OnConnectionFailedListener> failedListeners = new ArrayList<OnConnectionFailedListener>();
        final List<String> apis = new ArrayList<String>();
        final List<String> scopes = new ArrayList<String>();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        /**
         * APIs are plain strings that are only recorded, unlike Play services, where addApi takes
         * an Api object to connect to.
         */
        public Builder addApi(String api) {
            apis.add(api);
            return this;
        }

        public Builder addScope(String scope) {
            scopes.add(scope);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
