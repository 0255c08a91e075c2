// Stand-in for AppLovin's incentivized (rewarded) ad (short name f): a plain replacement that
// lets the app run; it is not the real SDK.
package com.applovin.b;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class f {
    /** Set by a test: when not 0, loads fail with this error code. */
    public static int loadError;
    /** Set by a test: how many clicks a shown ad reports. */
    public static int clicks;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private a_2 loaded;

    public f(Context context) {
    }

    /** Preloads an ad; the listener hears of it on the main looper. */
    public void a(final d listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadError != 0) {
                    listener.a(loadError);
                } else {
                    loaded = new a_2();
                    listener.a(loaded);
                }
            }
        });
    }

    /** Whether a loaded ad is ready to show. */
    public boolean a() {
        return loaded != null;
    }

    /**
     * Shows the loaded ad, which plays as a fully watched ad: the clicks a second in, the video's
     * end and the reward five seconds in. It can be shown once.
     */
    public void a(Activity activity, final e adListener, final j videoListener,
                  final c displayListener, final b_2 clickListener) {
        final a_2 ad = loaded;
        loaded = null;
        displayListener.a_(ad);
        videoListener.b_(ad);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < clicks; i++) {
                    clickListener.a(ad);
                }
            }
        }, 1000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoListener.a(ad, 100.0, true);
                Map<String, String> reward = new HashMap<String, String>();
                reward.put("currency", "coins");
                reward.put("amount", "1");
                adListener.a(ad, reward);
                displayListener.b(ad);
            }
        }, 5000);
    }
}
