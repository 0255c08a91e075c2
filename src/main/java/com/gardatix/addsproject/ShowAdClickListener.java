/*
 * Handles a click on the fragment's show-ad button. It counts the view, persists and displays the
 * new count, hides the show button and starts the countdown unless it is paused. It then shows an
 * ad from the network chosen by the fragment's adType: 0 and 2 use AdMob, 1 uses Vungle, 3 uses
 * AppLovin with the four Applovin listeners, and 4 or more uses Appnext.
 */
package com.gardatix.addsproject;

import android.view.View;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.vungle.publisher.AdConfig;

class ShowAdClickListener implements View.OnClickListener{
    final RewardAdFragment fragment;

    ShowAdClickListener(RewardAdFragment fragment) {
        this.fragment=fragment;
    }

    /**
     * Does nothing if the AdMob ad has not finished loading.
     */
    private void showAdmobRewardedAd() {
        if (fragment.admobRewardedAd.isLoaded()) {
            fragment.admobRewardedAd.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The static counter goes up before any ad is shown, so a click counts even when no ad
        // turns out to be ready.
        ++MainActivity.addSeenCount;

        fragment.prefs.edit().putInt("addseen", MainActivity.addSeenCount).commit();
        MainActivity.addCountView.setText("" + MainActivity.addSeenCount);
        fragment.showAddButton.setVisibility(View.GONE);

        if (!fragment.timerPaused) fragment.startCountdown();
        fragment.loadAddButton.setVisibility(View.VISIBLE);

        if (fragment.adType == 0) {
            showAdmobRewardedAd();

        } else if (fragment.adType == 1) {
            AdConfig globalAdConfig = new AdConfig();
            globalAdConfig.setIncentivized(true);
            fragment.vunglePub.playAd(globalAdConfig);

        }  else if (fragment.adType >= 4) {
            if (fragment.appnextRewardedVideo.isAdLoaded()) {
                fragment.appnextRewardedVideo.showAd();
            } else {
                fragment.appnextRewardedVideo =
                        new RewardedVideo(fragment.getActivity(), "YOUR_APPNEXT_PLACEMENT_ID");
                fragment.appnextRewardedVideo.loadAd();
            }

        } else if (fragment.adType == 3) {
            // If the AppLovin ad is not ready, the click shows nothing. The listeners built below
            // each keep this object to reach the fragment.
            if (fragment.applovinAd.isAdReadyToDisplay()) {
                ApplovinAdListener rewardListener = new ApplovinAdListener(this);
                ApplovinRewardListener videoListener = new ApplovinRewardListener(this);
                ApplovinDisplayListener displayListener = new ApplovinDisplayListener(this);
                ApplovinClickListener clickListener = new ApplovinClickListener(this);
                fragment.applovinAd.show(fragment.getActivity(), rewardListener, videoListener, displayListener, clickListener);
            }

        } else if (fragment.adType == 2) {
            showAdmobRewardedAd();
        }
    }
}
