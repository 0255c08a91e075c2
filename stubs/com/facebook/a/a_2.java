// Stand-in for the Facebook SDK's app events logger (short name a_2): a plain replacement that lets
// the app run; it is not the real SDK. It logs the app's activation.
package com.facebook.a;

import android.content.Context;
import android.util.Log;

public final class a_2 {
    /** Records that the app was activated. */
    public static void a(Context context) {
        Log.i("AppEvents", "app activated: " + context.getPackageName());
    }
}
