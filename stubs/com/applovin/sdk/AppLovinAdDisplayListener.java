// Stand-in for AppLovin's ad display listener: a plain replacement that lets the
// app run; it is not the real SDK.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    /** The ad is shown. */
    void adDisplayed(AppLovinAd ad);

    /** The ad is hidden again. */
    void adHidden(AppLovinAd ad);
}
