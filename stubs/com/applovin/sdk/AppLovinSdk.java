// Stand-in for AppLovin's SDK entry point: a plain replacement that lets the app
// run; it is not the real SDK.
package com.applovin.sdk;

import android.content.Context;

/**
 * initializeSdk does nothing in this stub, unlike the real SDK, which starts its setup there.
 */
public class AppLovinSdk {
    /** Initialises the SDK for the application; the stand-in needs nothing from it. */
    public static void initializeSdk(Context context) {
    }
}
