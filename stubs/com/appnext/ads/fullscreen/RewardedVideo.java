// Stand-in for Appnext's rewarded video ad: a plain replacement that lets the app run; it is not
// the real SDK.
package com.appnext.ads.fullscreen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdLoaded;

public class RewardedVideo {
    /** Set by a test: how many clicks a shown ad reports. */
    public static int clicks;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnAdLoaded onAdLoaded;
    private OnAdClicked onAdClicked;
    private boolean loaded;

    public RewardedVideo(Context context, String placementId) {
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
        this.onAdClicked = onAdClicked;
    }

    /** Loads an ad; the loaded callback runs on the main looper. */
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (onAdLoaded != null) {
                    onAdLoaded.adLoaded();
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded ad to its end; it can be shown once. */
    public void showAd() {
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < clicks && onAdClicked != null; i++) {
                    onAdClicked.adClicked();
                }
            }
        });
    }
}
