/*
 * Checks the recharge form when the button is tapped, then either submits it or shows the rate
 * prompt first. The form is valid when the number has 10 characters, the amount has at least two
 * characters and the network code is not empty.
 */
package com.gardatix.addsproject;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class RechargeClickListener implements View.OnClickListener {
	final RechargeFragment fragment;
	final EditText mobileField;
	final EditText amountField;
	
	RechargeClickListener(RechargeFragment rechargeFragment,
			EditText mobileField,
			EditText amountField) {
		this.fragment = rechargeFragment;
		this.mobileField = mobileField;
		this.amountField =amountField;
	}
	
	@Override
	public void onClick(View v) {
		// Only lengths are checked. For example, number 0123456789 with amount 50 and code AT
		// passes, while amount 5 fails.
		if (mobileField.getText().length() == 10
				&& amountField.getText().length() >= 2 && fragment.networkCode != null&& fragment.networkCode.length()>0) 
			{
			// ratebool defaults to true, so the prompt shows until Rate Us stores false; Later and
			// SignUpTask store true again.
			if(RechargeFragment.context.getSharedPreferences(
					RechargeFragment.context.getPackageName(), Context.MODE_PRIVATE).getBoolean("ratebool", true))
			{
				new AlertDialog.Builder(
						                fragment.getActivity()).setIcon(android.R.drawable.stat_notify_error).setTitle("Rate Us")
						            .setMessage("Please Rate Us Five Star").setCancelable(false)
						            .setPositiveButton("Rate Us", new RateUsClickListener(
						            		RechargeClickListener.this)).setNegativeButton("Later",new LaterClickListener(
					            				RechargeClickListener.this))
						            .show();
			}
			else 
			{
				// The statics are filled before execute because RechargeTask reads them on its
				// background thread. The inputs are cleared only after the values have been copied
				// out as strings.
				RechargeFragment.mobileNumber = mobileField.getText()
						.toString();
				RechargeFragment.network = fragment.networkCode;
				RechargeFragment.rechargeAmount = amountField.getText()
						.toString();
				RechargeFragment.rechargeUuid = fragment.uuid;
				RechargeTask recharge = new RechargeTask(
						fragment);
				recharge.execute();
				mobileField.setText("");
				amountField.setText("");
			}
		}
		else 
		{
			// Only the first matching check shows a toast. For example, a 9-digit number with an
			// empty amount reports the number, not the amount.
			if (mobileField.getText().length() == 10 && amountField.getText().length() < 2)
				Toast.makeText(fragment.getActivity(),
						"Please Enter An Amount between 10-9999", Toast.LENGTH_LONG).show();
			else if (mobileField.getText().length() != 10) 
			{
				Toast.makeText(fragment.getActivity(), "Please Enter Valid Number",
						Toast.LENGTH_LONG).show();
			}
			else if (fragment.networkCode == null)
				Toast.makeText(fragment.getActivity(),
						"Please Select Network Provider", Toast.LENGTH_LONG).show();
		}
	}

	
}
