// Stand-in for Google Play services' sign-in consent screen, the resolution a failed connect
// offers: a plain replacement that lets the app run; it is not the real library. With an account
// signed in on the device it approves the app for it and answers RESULT_OK; otherwise it answers
// RESULT_CANCELED.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.os.Bundle;

public class ConsentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (GoogleApiClient.accountName != null) {
            GoogleApiClient.approved = true;
            setResult(RESULT_OK);
        }
        finish();
    }
}
