// Stand-in for AdMob's entry point: a plain replacement that lets the app run; it is not the real
// SDK.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // This stub makes a new ad on each call, while the real one returns a singleton.
        return new RewardedVideoAd();
    }
}
