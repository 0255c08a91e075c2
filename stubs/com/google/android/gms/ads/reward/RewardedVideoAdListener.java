// Stand-in for AdMob's rewarded video listener: a plain replacement that lets the app run; it is
// not the real SDK.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();
}
