// Stand-in for AppLovin's rewarded ad listener (short name e): a plain replacement that lets the
// app run; it is not the real SDK.
package com.applovin.b;

import java.util.Map;

public interface e {
    /** The reward could not be checked (error code). */
    void a(a_2 ad, int errorCode);

    /** The reward was verified; the map holds "currency" and "amount". */
    void a(a_2 ad, Map reward);

    /** The user is over the reward quota. */
    void b(a_2 ad, Map reward);

    /** The reward was rejected. */
    void c(a_2 ad, Map reward);

    /** The user declined to watch the ad. */
    void c_(a_2 ad);
}
