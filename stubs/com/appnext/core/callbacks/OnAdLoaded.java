// Stand-in for Appnext's ad-loaded callback: a plain replacement that lets the app run; it is not
// the real SDK.
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded();
}
