// Stand-in for the Facebook SDK's callback (short name s): a plain replacement that lets the app
// run; it is not the real SDK.
package com.facebook;

public interface s<T> {
    /** Success. */
    void a(T result);

    /** Cancelled. */
    void a();

    /** Failed. */
    void a(u error);
}
