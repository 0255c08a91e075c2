// Stand-in for AppLovin's ad click listener: a plain replacement that lets the
// app run; it is not the real SDK.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    /** The user clicked the ad. */
    void adClicked(AppLovinAd ad);
}
