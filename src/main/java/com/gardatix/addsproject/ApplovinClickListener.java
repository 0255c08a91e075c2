package com.gardatix.addsproject;

class ApplovinClickListener implements com.applovin.b.b_2 {
    final ShowAdClickListener showAdClickListener;

    ApplovinClickListener(ShowAdClickListener showAdClickListener) {
        this.showAdClickListener = showAdClickListener;
    }

    @Override
    public void a(com.applovin.b.a_2 ad) {


        // Only the first click while clickMode is set syncs the wallet under "applovin.click",
        // because clickMode is reset before the task runs.
        if (showAdClickListener.fragment.clickMode){
            WalletSyncTask.packageName = "applovin.click";
            showAdClickListener.fragment.clickMode = false;

            new WalletSyncTask().execute();
        }
    }
}
