// Stand-in for AppLovin's ad display listener (short name c): a plain replacement that lets the
// app run; it is not the real SDK.
package com.applovin.b;

public interface c {
    /** The ad is shown. */
    void a_(a_2 ad);

    /** The ad is hidden again. */
    void b(a_2 ad);
}
