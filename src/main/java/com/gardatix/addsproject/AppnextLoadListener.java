/*
 * Prints a trace line and moves RewardAdFragment into its ad-ready state once an Appnext ad has
 * loaded.
 */
package com.gardatix.addsproject;

import com.appnext.core.callbacks.OnAdLoaded;

class AppnextLoadListener implements OnAdLoaded {
    final RewardAdFragment fragment;

    AppnextLoadListener(RewardAdFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void adLoaded() {
        System.out.println("~~~~~~~~~~~~~~appnext load~~~~>>>>>");
        fragment.showAdReadyState();
    }
}
