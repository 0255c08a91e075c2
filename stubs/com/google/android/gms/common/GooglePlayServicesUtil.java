// Stand-in for Google Play services' utility class: a plain replacement that lets the app run; it
// is not the real library.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class GooglePlayServicesUtil {
    /** A dialog that tells the user what the error is. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        // This stub shows only a message and an OK button, while the real dialog offers to fix
        // Play services.
        return new AlertDialog.Builder(activity)
                .setMessage(errorCode == ConnectionResult.SERVICE_MISSING
                        ? "This app needs Google Play services, which are missing from your device."
                        : "Google Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
