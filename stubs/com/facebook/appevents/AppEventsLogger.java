// Stand-in for the Facebook SDK's app events logger: a plain replacement that lets
// the app run; it is not the real SDK. It logs the app's activation.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public final class AppEventsLogger {
    /** Records that the app was activated. */
    public static void activateApp(Context context) {
        // This stub only writes a log line, while the real SDK sends the event.
        Log.i("AppEvents", "app activated: " + context.getPackageName());
    }
}
