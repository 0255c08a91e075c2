// Stand-in for AdMob's rewarded video ad: a plain replacement that lets the app run; it is not
// the real SDK.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad for the ad unit; the listener hears of it on the main looper. */
    public void loadAd(String adUnitId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad to its end; it can be shown once. */
    public void show() {
        // This stub only marks the ad as used, while the real SDK plays the video and reports its
        // events and reward.
        loaded = false;
    }
}
