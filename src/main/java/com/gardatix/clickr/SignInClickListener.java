/*
 * Handles the Google sign-in button: unless a connection attempt is in progress, it marks sign-in
 * as requested and resolves the stored connection failure.
 */
package com.gardatix.clickr;

import android.view.View;

class SignInClickListener implements View.OnClickListener {
    final MainActivity owner;

    SignInClickListener(MainActivity owner) {
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        if (!owner.googleApiClient.isConnecting()) {
            owner.signInRequested = true;
            owner.resolveConnectionFailure();
        }
    }
}
