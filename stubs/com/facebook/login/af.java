// Stand-in for the Facebook SDK's login result (short name af): a plain replacement that lets the
// app run; it is not the real SDK.
package com.facebook.login;

import com.facebook.AccessToken;

public final class af {
    private final AccessToken token;

    public af(AccessToken token) {
        this.token = token;
    }

    /** The token the login made current. */
    public AccessToken a() {
        return token;
    }
}
