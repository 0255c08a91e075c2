// Stand-in for the Facebook SDK's access token: a plain replacement that lets the app run; it is
// not the real SDK. A token stands for a signed-in account, whose data the Graph API answers from.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;

public final class AccessToken {
    /**
     * This stub holds the token only in memory, while the real SDK also caches the current token
     * across launches.
     */
    private static AccessToken current;
    final JSONObject user;

    public AccessToken(JSONObject user) {
        this.user = user;
    }

    /** The current token, or null when nobody is logged in. */
    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /**
     * Makes a token current: the token trackers hear the change, and the profile of its account
     * becomes the current profile.
     */
    public static void setCurrentAccessToken(AccessToken token) {
        AccessToken old = current;
        if (old == token) {
            return;
        }
        current = token;
        ArrayList<AccessTokenTracker> trackers = new ArrayList<>(AccessTokenTracker.tracking);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AccessTokenTracker tracker : trackers) {
                tracker.onCurrentAccessTokenChanged(old, token);
            }
        });
        Profile.setCurrentProfile(token == null ? null : new Profile(token.user));
    }
}
