/*
 * On an Appnext ad click it prints a trace line and reads the saved uuid preference. In click mode
 * it tags the pending wallet sync as appnext.click and marks the fragment's reward as ready,
 * without starting the sync here.
 */
package com.gardatix.addsproject;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClicked;

class AppnextClickListener implements OnAdClicked {
    final RewardAdFragment fragment;

    AppnextClickListener(RewardAdFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void adClicked() {
        System.out.println("~~~~~~~~~~~~~~appnext click~~~~>>>>>");

        // The result stays in a local and is not read later; getActivity() must return an attached
        // activity or this call throws.
        String sampleString = fragment.getActivity()
                .getSharedPreferences(fragment.getActivity().getPackageName(),
                        Context.MODE_PRIVATE)
                .getString("uuid", "uuid");

        if (fragment.clickMode){
            WalletSyncTask.packageName = "appnext.click";
            fragment.clickMode = false;
            fragment.rewardReady = true;
        }
    }
}
