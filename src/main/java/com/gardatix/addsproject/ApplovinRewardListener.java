/*
 * When an AppLovin video ends, this starts a wallet sync tagged applovin.watch if the fragment is
 * in watch mode, then shows the fragment's install dialog; the start of playback does nothing.
 */
package com.gardatix.addsproject;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

class ApplovinRewardListener implements AppLovinAdVideoPlaybackListener {
    final ShowAdClickListener showAdClickListener;

    ApplovinRewardListener(ShowAdClickListener showAdClickListener) {
        this.showAdClickListener=showAdClickListener;
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {

    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {


        // The sync ignores percentViewed and fullyWatched, so any end of playback in watch mode
        // counts, and clearing watchMode stops a repeat.
        if (showAdClickListener.fragment.watchMode) {
            WalletSyncTask.packageName = "applovin.watch";
            showAdClickListener.fragment.watchMode = false;

            new WalletSyncTask().execute();
        }

        // This runs whether or not watch mode was set.
        showAdClickListener.fragment.showInstallDialog();
    }
}
