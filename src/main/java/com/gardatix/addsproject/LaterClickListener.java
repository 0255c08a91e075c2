/*
 * Runs the recharge when the user picks Later in the rate prompt. It follows the same steps as
 * RechargeClickListener's direct path, then stores ratebool as true so the prompt shows again on
 * the next recharge.
 */
package com.gardatix.addsproject;

import android.content.Context;
import android.content.DialogInterface;

class LaterClickListener implements DialogInterface.OnClickListener {
	
	final RechargeClickListener rechargeListener;
	LaterClickListener(RechargeClickListener rechargeClickListener) {
		this.rechargeListener= rechargeClickListener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// These static fields must be set before execute, because RechargeTask reads them on its
		// background thread instead of taking arguments.
		RechargeFragment.mobileNumber = rechargeListener.mobileField.getText()
				.toString();
		RechargeFragment.network = rechargeListener.fragment.networkCode;
		RechargeFragment.rechargeAmount = rechargeListener.amountField.getText()
				.toString();
		RechargeFragment.rechargeUuid = rechargeListener.fragment.uuid;
		RechargeTask recharge = new RechargeTask(
				rechargeListener.fragment);
		recharge.execute();
		rechargeListener.mobileField.setText("");
		rechargeListener.amountField.setText("");
		RechargeFragment.context.getSharedPreferences(
				RechargeFragment.context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("ratebool", true).commit();
	}

}
