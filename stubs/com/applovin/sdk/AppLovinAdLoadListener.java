// Stand-in for AppLovin's ad load listener: a plain replacement that lets the app
// run; it is not the real SDK.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    /** The ad loaded. */
    void adReceived(AppLovinAd ad);

    /** The load failed with this error code. */
    void failedToReceiveAd(int errorCode);
}
