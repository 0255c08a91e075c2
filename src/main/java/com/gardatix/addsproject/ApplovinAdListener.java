/*
 * Receives AppLovin reward-validation callbacks for an ad shown from ShowAdClickListener. Every
 * callback except the verified one has an empty body. On a verified reward it reads the currency
 * name and amount into locals and changes no state.
 */
package com.gardatix.addsproject;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

class ApplovinAdListener implements AppLovinAdRewardListener {
    final ShowAdClickListener showAdClickListener;

    ApplovinAdListener(ShowAdClickListener showAdClickListener) {
        this.showAdClickListener=showAdClickListener;
    }

    @Override
    public void validationRequestFailed(AppLovinAd ad, int errorCode) {

    }

    @Override
    public void userRewardVerified(AppLovinAd ad, Map map) {
        // The casts assume both map values are strings; a value of another type would throw
        // ClassCastException.
        String currencyName = (String) map.get("currency");
        String currencyAmount = (String) map.get("amount");
    }

    @Override
    public void userOverQuota(AppLovinAd ad, Map map) {

    }

    @Override
    public void userRewardRejected(AppLovinAd ad, Map map) {

    }

    @Override
    public void userDeclinedToViewAd(AppLovinAd ad) {

    }
}
