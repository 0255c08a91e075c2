package com.gardatix.addsproject;

import java.util.Map;

/**
 * AppLovin ad callbacks; only the callback that takes a map reads anything.
 */
class ApplovinAdListener implements com.applovin.b.e {
    final ShowAdClickListener showAdClickListener;

    ApplovinAdListener(ShowAdClickListener showAdClickListener) {
        this.showAdClickListener=showAdClickListener;
    }

    @Override
    public void a(com.applovin.b.a_2 ad, int i) {

    }

    @Override
    public void a(com.applovin.b.a_2 ad, Map map) {
        // Both map values are cast to String, so a value of any other type throws
        // ClassCastException.
        String currencyName = (String) map.get("currency");
        String currencyAmount = (String) map.get("amount");
    }

    @Override
    public void b(com.applovin.b.a_2 ad, Map map) {

    }

    @Override
    public void c(com.applovin.b.a_2 ad, Map map) {

    }

    @Override
    public void c_(com.applovin.b.a_2 ad) {

    }
}
