// Stand-in for AppLovin's SDK entry point: a plain replacement that lets the app
// run; it is not the real SDK.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    static Context context;

    /** Initialises the SDK for the application. */
    public static void initializeSdk(Context context) {
        AppLovinSdk.context = context.getApplicationContext();
    }
}
