/*
 * Another Facebook access-token tracker whose change callback does nothing; MainActivity creates
 * it in onCreate without keeping a reference.
 */
package com.gardatix.clickr;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

class MainAccessTokenTracker extends AccessTokenTracker {
    final MainActivity activity;

    MainAccessTokenTracker(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    protected void onCurrentAccessTokenChanged(AccessToken accessToken, AccessToken accessToken2) {
    }
}
