/*
 * Closes the recharge result dialog when its OK button is tapped; the task reference is kept but
 * never read in this class.
 */
package com.gardatix.addsproject;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final RechargeTask task;
	final Dialog dialog;

	DismissClickListener(RechargeTask rechargeTask, Dialog resultDialog) {
		this.task = rechargeTask;
		dialog = resultDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
