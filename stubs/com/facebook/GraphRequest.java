// Stand-in for the Facebook SDK's Graph request: a plain replacement that lets the app run; it is
// not the real SDK. A "me" request answers the fields it asks for from the token's account.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {
    private final AccessToken token;
    private final ao callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, ao callback) {
        this.token = token;
        this.callback = callback;
    }

    /** A request for the token's user ("me"). */
    public static GraphRequest a(AccessToken token, ao callback) {
        return new GraphRequest(token, callback);
    }

    public void a(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Runs the request asynchronously; the callback hears the answer on the main thread. */
    public void j() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null) {
                callback.a(null, new ax(null, "An active access token must be used"));
                return;
            }
            JSONObject me = new JSONObject();
            try {
                for (String field : parameters.getString("fields", "id,name").split(",")) {
                    if (token.user.has(field)) {
                        me.put(field, token.user.get(field));
                    }
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            callback.a(me, new ax(me, null));
        });
    }
}
