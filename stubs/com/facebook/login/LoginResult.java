// Stand-in for the Facebook SDK's login result: a plain replacement that lets the
// app run; it is not the real SDK.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {
    private final AccessToken token;

    public LoginResult(AccessToken token) {
        this.token = token;
    }

    /** The token the login made current. */
    public AccessToken getAccessToken() {
        return token;
    }
}
