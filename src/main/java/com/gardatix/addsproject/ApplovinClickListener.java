/*
 * Handles a click on a shown AppLovin ad. If the fragment is in click mode, it tags the wallet
 * sync as applovin.click, clears click mode and starts a WalletSyncTask.
 */
package com.gardatix.addsproject;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

class ApplovinClickListener implements AppLovinAdClickListener {
    final ShowAdClickListener showAdClickListener;

    ApplovinClickListener(ShowAdClickListener showAdClickListener) {
        this.showAdClickListener = showAdClickListener;
    }

    @Override
    public void adClicked(AppLovinAd ad) {


        if (showAdClickListener.fragment.clickMode){
            WalletSyncTask.packageName = "applovin.click";
            // Clearing clickMode before starting the task means a second click starts no further
            // sync.
            showAdClickListener.fragment.clickMode = false;

            new WalletSyncTask().execute();
        }
    }
}
