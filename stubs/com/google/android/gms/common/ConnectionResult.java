// Stand-in for Google Play services' connection result: a plain replacement that lets the app run;
// it is not the real library. A failed connect's error code and, when the user can fix it, the
// activity that does (its resolution).
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ConnectionResult {
    public static final int SERVICE_MISSING = 1;
    public static final int SIGN_IN_REQUIRED = 4;
    private final int errorCode;
    private final Intent resolution;

    public ConnectionResult(int errorCode, Intent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    /** Starts the resolution; its result comes back to the activity's onActivityResult. */
    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        // This stub starts the intent directly, while the real class sends a pending intent
        // through startIntentSenderForResult.
        activity.startActivityForResult(resolution, requestCode);
    }
}
