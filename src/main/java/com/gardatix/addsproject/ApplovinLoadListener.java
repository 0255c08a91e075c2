package com.gardatix.addsproject;

class ApplovinLoadListener implements com.applovin.b.d {
    final RewardAdFragment fragment;

    ApplovinLoadListener(RewardAdFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void a(com.applovin.b.a_2 ad) {
        fragment.showAdReadyState();
    }

    /**
     * On any load error the fragment falls back to AdMob, and adType 0 sends the next click to the
     * AdMob rewarded ad.
     */
    @Override
    public void a(int errorCode) {
        fragment.adType = 0;
        fragment.admobSelected = true;
        fragment.loadAdmobRewardedAd();
    }
}
