// Stand-in for Google Play services' API client: a plain replacement that lets the app run; it is
// not the real library. It also holds the device's side: the Google account signed in on it, whether
// the user has approved this app for it, and whether Play services are there at all. A connect
// reaches onConnected only with an approved account; without one it fails with a resolution (the
// consent screen, ConsentActivity); without Play services it fails with none. Callbacks arrive
// posted on the main looper.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.plus.model.people.Person;

import java.util.ArrayList;

public class GoogleApiClient {
    static String accountName;
    static Person person;
    static boolean approved;
    private static boolean servicesMissing;

    private final Context context;
    private final ConnectionCallbacks callbacks;
    private final OnConnectionFailedListener failedListener;
    private final ArrayList<String> scopes;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connecting;
    private boolean connected;

    /** Signs an account in on the device (null: none); this app is not approved for it yet. */
    public static void setAccount(String accountName, Person person) {
        GoogleApiClient.accountName = accountName;
        GoogleApiClient.person = person;
        approved = false;
    }

    public static void setServicesMissing(boolean missing) {
        servicesMissing = missing;
    }

    private GoogleApiClient(Builder builder) {
        context = builder.context;
        callbacks = builder.callbacks;
        failedListener = builder.failedListener;
        scopes = builder.scopes;
    }

    /**
     * This stub answers from the static device state after one main-looper turn with no service
     * binding, while the real client binds to Google Play services.
     */
    public void connect() {
        connecting = true;
        handler.post(() -> {
            if (!connecting) {
                return;
            }
            connecting = false;
            if (servicesMissing) {
                failedListener.onConnectionFailed(
                        new ConnectionResult(ConnectionResult.SERVICE_MISSING, null));
            } else if (accountName == null || !approved) {
                failedListener.onConnectionFailed(new ConnectionResult(
                        ConnectionResult.SIGN_IN_REQUIRED,
                        new Intent(context, ConsentActivity.class).putStringArrayListExtra("scopes", scopes)));
            } else {
                connected = true;
                callbacks.onConnected(null);
            }
        });
    }

    public void disconnect() {
        connecting = false;
        connected = false;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The connected account's name and person, which Plus answers with. */
    public String getAccountName() {
        return connected ? accountName : null;
    }

    public Person getPerson() {
        return connected ? person : null;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        /**
         * This stub never calls it, since it has no connection to lose, while the real client
         * calls it when the service connection drops.
         */
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final Context context;
        private ConnectionCallbacks callbacks;
        private OnConnectionFailedListener failedListener;
        private final ArrayList<String> scopes = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListener = listener;
            return this;
        }

        /**
         * This stub ignores the API, while the real builder records it and refuses to build
         * without any.
         */
        public Builder addApi(Object api) {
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
