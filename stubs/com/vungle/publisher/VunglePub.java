// Stand-in for Vungle's publisher SDK: a plain replacement that lets the app run; it is not the
// real SDK.
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private boolean playable;

    public static VunglePub getInstance() {
        return instance;
    }

    /** Starts the SDK for the app, which makes an ad ready to play. */
    public void init(Context context, String appId) {
        // Playable at once here, while Vungle's SDK first fetches an ad.
        playable = true;
    }

    public boolean isAdPlayable() {
        return playable;
    }

    /** Plays the ready ad to its end; it can be played once. */
    public void playAd(AdConfig config) {
        playable = false;
    }
}
