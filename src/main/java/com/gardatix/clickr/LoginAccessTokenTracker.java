package com.gardatix.clickr;

import com.facebook.AccessToken;
import com.facebook.l;

class LoginAccessTokenTracker extends l {
    final MainActivity activity;

    LoginAccessTokenTracker(MainActivity activity) {
        this.activity=activity;
    }

    /**
     * Also empty, and this is the instance that onDestroy stops.
     */
    @Override
    protected void a(AccessToken oldAccessToken, AccessToken currentAccessToken) {
    }
}
