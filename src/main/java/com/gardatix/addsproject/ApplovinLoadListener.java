/*
 * Reacts to the result of an AppLovin ad load for RewardAdFragment: success moves the fragment
 * into its ad-ready state, and failure falls back to AdMob.
 */
package com.gardatix.addsproject;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

class ApplovinLoadListener implements AppLovinAdLoadListener {
    final RewardAdFragment fragment;

    ApplovinLoadListener(RewardAdFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        fragment.showAdReadyState();
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // Setting adType to 0 sends the next show-button click through the AdMob branch of
        // ShowAdClickListener.
        fragment.adType = 0;
        fragment.admobSelected = true;
        fragment.loadAdmobRewardedAd();
    }
}
