// Stand-in for the Facebook SDK's profile: a plain replacement that lets the app run; it is not the
// real SDK. The profile of the current token's account.
package com.facebook;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;

public final class Profile {
    private static Profile current;
    private final JSONObject user;

    Profile(JSONObject user) {
        this.user = user;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    /** Makes a profile current; the profile trackers hear the change. */
    static void setCurrentProfile(Profile profile) {
        Profile old = current;
        if (old == profile) {
            return;
        }
        current = profile;
        ArrayList<ProfileTracker> trackers = new ArrayList<>(ProfileTracker.tracking);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ProfileTracker tracker : trackers) {
                tracker.onCurrentProfileChanged(old, profile);
            }
        });
    }

    /** The name. */
    public String getName() {
        return user.optString("name", null);
    }

    /** The account's picture at the given size. */
    public Uri getProfilePictureUri(int width, int height) {
        // This stub builds it from the stored picture address, while the real SDK builds a Graph
        // API picture address from the user's id.
        return Uri.parse(user.optString("picture")).buildUpon()
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build();
    }
}
