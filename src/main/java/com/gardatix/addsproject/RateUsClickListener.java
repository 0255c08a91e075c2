package com.gardatix.addsproject;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateUsClickListener implements DialogInterface.OnClickListener {

	final RechargeClickListener rechargeListener;
	RateUsClickListener(RechargeClickListener rechargeClickListener) {
		this.rechargeListener= rechargeClickListener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		RechargeFragment.context.getSharedPreferences(
				RechargeFragment.context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("ratebool", false).commit();
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+rechargeListener.fragment.getActivity().getPackageName()));
		rechargeListener.fragment.startActivity(browserIntent); 

        }
	


}
