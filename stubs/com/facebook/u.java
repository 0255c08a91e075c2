// Stand-in for the Facebook SDK's exception (short name u): a plain replacement that lets the app
// run; it is not the real SDK.
package com.facebook;

public class u extends RuntimeException {
    public u(String message) {
        super(message);
    }
}
