// Stand-in for the Facebook SDK's exception: a plain replacement that lets the app
// run; it is not the real SDK.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
