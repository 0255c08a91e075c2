// Stand-in for AppLovin's incentivized (rewarded) ad: a plain replacement that
// lets the app run; it is not the real SDK.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.HashMap;
import java.util.Map;

public class AppLovinIncentivizedInterstitial {
    /** Set by a test: when not 0, loads fail with this error code. */
    public static int loadError;
    /** Set by a test: how many clicks a shown ad reports. */
    public static int clicks;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AppLovinAd loaded;

    /**
     * The context is ignored here, while the real constructor uses it to reach the SDK.
     */
    public AppLovinIncentivizedInterstitial(Context context) {
    }

    /** Preloads an ad; the listener hears of it on the main looper. */
    public void preload(final AppLovinAdLoadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadError != 0) {
                    listener.failedToReceiveAd(loadError);
                } else {
                    loaded = new AppLovinAd();
                    listener.adReceived(loaded);
                }
            }
        });
    }

    /** Whether a loaded ad is ready to show. */
    public boolean isAdReadyToDisplay() {
        return loaded != null;
    }

    /**
     * Shows the loaded ad, which plays as a fully watched ad: the clicks a second in, the video's
     * end and the reward five seconds in. It can be shown once.
     */
    public void show(Activity activity, final AppLovinAdRewardListener adListener,
                     final AppLovinAdVideoPlaybackListener videoListener,
                     final AppLovinAdDisplayListener displayListener, final AppLovinAdClickListener clickListener) {
        final AppLovinAd ad = loaded;
        loaded = null;
        displayListener.adDisplayed(ad);
        videoListener.videoPlaybackBegan(ad);
        // This stub fixes the outcome: clicks after one second, then full playback and a verified
        // one-coin reward after five, unlike the real SDK, whose events follow the actual video
        // and its reward check.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < clicks; i++) {
                    clickListener.adClicked(ad);
                }
            }
        }, 1000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoListener.videoPlaybackEnded(ad, 100.0, true);
                Map<String, String> reward = new HashMap<String, String>();
                reward.put("currency", "coins");
                reward.put("amount", "1");
                adListener.userRewardVerified(ad, reward);
                displayListener.adHidden(ad);
            }
        }, 5000);
    }
}
