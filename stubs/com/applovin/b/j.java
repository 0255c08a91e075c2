// Stand-in for AppLovin's video playback listener (short name j): a plain replacement that lets
// the app run; it is not the real SDK.
package com.applovin.b;

public interface j {
    /** The video started. */
    void b_(a_2 ad);

    /** The video ended, with the percent watched and whether it was watched to the end. */
    void a(a_2 ad, double percentViewed, boolean fullyWatched);
}
