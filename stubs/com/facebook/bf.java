// Stand-in for the Facebook SDK's profile tracker (short name bf): a plain replacement that lets
// the app run; it is not the real SDK. It tracks from construction on.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class bf {
    static final List<bf> tracking = new ArrayList<>();

    public bf() {
        tracking.add(this);
    }

    /** Hears each change of the current profile, on the main thread. */
    protected abstract void a(Profile oldProfile, Profile currentProfile);
}
