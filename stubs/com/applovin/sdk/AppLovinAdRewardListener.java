// Stand-in for AppLovin's rewarded ad listener: a plain replacement that lets the
// app run; it is not the real SDK.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    /** The reward could not be checked (error code). */
    void validationRequestFailed(AppLovinAd ad, int errorCode);

    /** The reward was verified; the map holds "currency" and "amount". */
    void userRewardVerified(AppLovinAd ad, Map reward);

    /** The user is over the reward quota. */
    void userOverQuota(AppLovinAd ad, Map reward);

    /** The reward was rejected. */
    void userRewardRejected(AppLovinAd ad, Map reward);

    /** The user declined to watch the ad. */
    void userDeclinedToViewAd(AppLovinAd ad);
}
