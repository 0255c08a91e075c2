// Stand-in for the Facebook SDK's profile tracker: a plain replacement that lets
// the app run; it is not the real SDK. It tracks from construction on.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileTracker {
    static final List<ProfileTracker> tracking = new ArrayList<>();

    public ProfileTracker() {
        tracking.add(this);
    }

    /** Hears each change of the current profile, on the main thread. */
    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);
}
