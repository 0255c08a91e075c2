// Stand-in for AppLovin's video playback listener: a plain replacement that lets
// the app run; it is not the real SDK.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
    /** The video started. */
    void videoPlaybackBegan(AppLovinAd ad);

    /** The video ended, with the percent watched and whether it was watched to the end. */
    void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
