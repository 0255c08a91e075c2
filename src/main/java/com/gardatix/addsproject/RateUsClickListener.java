/*
 * Opens the app's store page from either a dialog button or a plain view click. The dialog path
 * first stores ratebool as false, so RechargeClickListener skips the rate prompt on later
 * recharges; this path does not start the recharge itself.
 */
package com.gardatix.addsproject;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

class RateUsClickListener implements DialogInterface.OnClickListener, View.OnClickListener {

	final Fragment fragment;
	RateUsClickListener(RechargeClickListener rechargeClickListener) {
		this(rechargeClickListener.fragment);
	}
	RateUsClickListener(Fragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		RechargeFragment.context.getSharedPreferences(
				RechargeFragment.context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("ratebool", false).commit();
		// Passes a null view, which the view overload ignores.
		onClick((View) null);
	}
	@Override
	public void onClick(View v) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+fragment.getActivity().getPackageName()));
		fragment.startActivity(browserIntent); 

        }
	


}
