// Stand-in for the Facebook SDK's access token tracker: a plain replacement that
// lets the app run; it is not the real SDK. It tracks from construction until stopTracking().
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {
    static final List<AccessTokenTracker> tracking = new ArrayList<>();

    public AccessTokenTracker() {
        tracking.add(this);
    }

    /** Hears each change of the current token, on the main thread. */
    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    /** Stops tracking. */
    public void stopTracking() {
        tracking.remove(this);
    }
}
