package com.gardatix.clickr;

import com.facebook.AccessToken;
import com.facebook.l;

class MainAccessTokenTracker extends l {
    final MainActivity activity;

    MainAccessTokenTracker(MainActivity activity) {
        this.activity=activity;
    }

    /**
     * Token changes arrive here but nothing is done with them.
     */
    @Override
    protected void a(AccessToken accessToken, AccessToken accessToken2) {
    }
}
