// Stand-in for AppLovin's ad click listener (short name b_2): a plain replacement that lets the
// app run; it is not the real SDK.
package com.applovin.b;

public interface b_2 {
    /** The user clicked the ad. */
    void a(a_2 ad);
}
