// Stand-in for the Facebook SDK's callback: a plain replacement that lets the app
// run; it is not the real SDK.
package com.facebook;

public interface FacebookCallback<T> {
    /** Success. */
    void onSuccess(T result);

    /** Cancelled. */
    void onCancel();

    /** Failed. */
    void onError(FacebookException error);
}
