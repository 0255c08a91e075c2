package com.gardatix.addsproject;

/**
 * Both display callbacks are empty, so the start and end of playback trigger nothing.
 */
class ApplovinDisplayListener implements com.applovin.b.c {
    final ShowAdClickListener showAdClickListener;

    ApplovinDisplayListener(ShowAdClickListener showAdClickListener) {
        this.showAdClickListener=showAdClickListener;
    }

    @Override
    public void a_(com.applovin.b.a_2 ad) {

    }

    @Override
    public void b(com.applovin.b.a_2 ad) {

    }
}
