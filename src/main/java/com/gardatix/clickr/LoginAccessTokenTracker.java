/*
 * Tracks Facebook access-token changes for the login screen but ignores them; MainActivity keeps
 * this tracker so onDestroy can stop it.
 */
package com.gardatix.clickr;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

class LoginAccessTokenTracker extends AccessTokenTracker {
    final MainActivity activity;

    LoginAccessTokenTracker(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
    }
}
