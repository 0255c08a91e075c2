/*
 * Opens a non-cancelable dialog with a wheel of operator names when the operator field is tapped.
 * The choice is applied in OperatorWheelListener's onSelected callback; the OK button has no
 * listener and only closes the dialog.
 */
package com.gardatix.addsproject;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gardatix.clickr.R;
import com.wangjie.wheelview.WheelView;

import java.util.Arrays;

class OperatorClickListener implements View.OnClickListener {
	final RechargeFragment fragment;
	final TextView operatorView;
	OperatorClickListener(RechargeFragment rechargeFragment,
			TextView operatorView) {
		this.fragment = rechargeFragment;
		this.operatorView=operatorView;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		LayoutInflater inflater= LayoutInflater.from(fragment.getActivity());
	    View wheelView= inflater.inflate(R.layout.wheel_view, null);
	    WheelView operator = (WheelView) wheelView.findViewById(R.id.wheel_view_wv);
	    operator.setOffset(2);
	    operator.setItems(Arrays.asList(RechargeFragment.operators));
	    // Starts the wheel on the fourth entry of RechargeFragment.operators.
	    operator.setSeletion(3);
	    operator.setOnWheelViewListener(new OperatorWheelListener(
	    		OperatorClickListener.this));
	    new AlertDialog.Builder(fragment.getActivity())
	    .setTitle("Select Operator").setView(wheelView).setPositiveButton("OK", null).setCancelable(false).show();
	}
}
