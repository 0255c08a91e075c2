package com.gardatix.addsproject;

class ApplovinRewardListener implements com.applovin.b.j {
    final ShowAdClickListener showAdClickListener;

    ApplovinRewardListener(ShowAdClickListener showAdClickListener) {
        this.showAdClickListener=showAdClickListener;
    }

    @Override
    public void b_(com.applovin.b.a_2 ad) {

    }

    @Override
    public void a(com.applovin.b.a_2 ad, double revenue, boolean b) {


        // watchMode is cleared before the task starts, so each arming of watchMode syncs the
        // wallet only once.
        if (showAdClickListener.fragment.watchMode) {
            WalletSyncTask.packageName = "applovin.watch";
            showAdClickListener.fragment.watchMode = false;

            new WalletSyncTask().execute();
        }

        // The install dialog is shown on every reward, whether or not a sync ran.
        showAdClickListener.fragment.showInstallDialog();
    }
}
