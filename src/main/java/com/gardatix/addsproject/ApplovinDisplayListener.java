/*
 * Fills AppLovin's display-listener slot when ShowAdClickListener shows an ad; both the displayed
 * and the hidden callbacks do nothing.
 */
package com.gardatix.addsproject;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class ApplovinDisplayListener implements AppLovinAdDisplayListener {
    final ShowAdClickListener showAdClickListener;

    ApplovinDisplayListener(ShowAdClickListener showAdClickListener) {
        this.showAdClickListener=showAdClickListener;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {

    }

    @Override
    public void adHidden(AppLovinAd ad) {

    }
}
