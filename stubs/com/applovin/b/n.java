// Stand-in for AppLovin's SDK entry point (short name n): a plain replacement that lets the app
// run; it is not the real SDK.
package com.applovin.b;

import android.content.Context;

public class n {
    static Context context;

    /** Initialises the SDK for the application. */
    public static void b(Context context) {
        n.context = context.getApplicationContext();
    }
}
