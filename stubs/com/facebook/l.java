// Stand-in for the Facebook SDK's access token tracker (short name l): a plain replacement that
// lets the app run; it is not the real SDK. It tracks from construction until b().
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class l {
    static final List<l> tracking = new ArrayList<>();

    public l() {
        tracking.add(this);
    }

    /** Hears each change of the current token, on the main thread. */
    protected abstract void a(AccessToken oldAccessToken, AccessToken currentAccessToken);

    /** Stops tracking. */
    public void b() {
        tracking.remove(this);
    }
}
