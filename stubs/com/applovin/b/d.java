// Stand-in for AppLovin's ad load listener (short name d): a plain replacement that lets the app
// run; it is not the real SDK.
package com.applovin.b;

public interface d {
    /** The ad loaded. */
    void a(a_2 ad);

    /** The load failed with this error code. */
    void a(int errorCode);
}
