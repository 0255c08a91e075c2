// Stand-in for Appnext's ad-clicked callback: a plain replacement that lets the app run; it is
// not the real SDK.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
