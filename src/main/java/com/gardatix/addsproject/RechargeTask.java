/*
 * Sends one recharge request and shows the reply. doInBackground posts the number, network, amount
 * and uuid from RechargeFragment's static fields, plus a fixed appversion field, as a URL-encoded
 * form. It keeps the message field of the JSON reply. onPostExecute refreshes the wallet amount
 * and, if the fragment is still attached, shows that message in a dialog.
 */
package com.gardatix.addsproject;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.TextView;

import com.gardatix.clickr.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class RechargeTask extends AsyncTask<Void, Void, String> {
	final RechargeFragment fragment;
	public RechargeTask(RechargeFragment rechargeFragment) {
		this.fragment = rechargeFragment;
	}

	protected String submitRecharge(Void... params) {
		HttpClient httpclient = new org.apache.http.impl.client.DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				"http://recharge.example/freerechargeappyii/freerecharge/mobilerecharge");
		try {
			// The capacity 2 is only a starting size; the list grows to hold all five fields.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("mobileNumber",
					RechargeFragment.mobileNumber));
			nameValuePairs.add(new BasicNameValuePair("mobileNetwork", RechargeFragment.network));
			nameValuePairs.add(new BasicNameValuePair("rechargeAmount",
					RechargeFragment.rechargeAmount));
			nameValuePairs.add(new BasicNameValuePair("uuid", RechargeFragment.rechargeUuid));
			nameValuePairs.add(new BasicNameValuePair("appversion","4"));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String responseString = EntityUtils.toString(entity);
			// Any failure, such as a network error, a body that is not JSON or a missing message
			// key, goes to the catch. The catch sets the fixed failure text, so a string is always
			// returned.
			RechargeFragment.response = new JSONObject(responseString);
			RechargeFragment.message = RechargeFragment.response.getString("message");

		} catch (Exception e) {
			e.printStackTrace();
			RechargeFragment.message = "Recharge failed, please try again";
		}

		return RechargeFragment.message;
	}

	protected void showRechargeResult(String result) {
		super.onPostExecute(result);
		// The wallet refresh runs before the isAdded check, so it happens even when no dialog can
		// be shown.
		WalletAmountTask.uuid = this.fragment.uuid;
		WalletAmountTask walletamount = new WalletAmountTask();
		walletamount.execute();
		// The screen was left or rotated while the request was in flight.
		if (!fragment.isAdded()) {
			return;
		}
		final Dialog resultDialog = new Dialog(fragment.getActivity(),
				android.R.style.Theme_Holo_Light_Dialog);
		resultDialog.setContentView(R.layout.recharge_success_dialog);
		resultDialog.setTitle("Recharge Details");
		TextView resultView = (TextView) resultDialog
				.findViewById(R.id.textView1);
		Button ok = (Button) resultDialog.findViewById(R.id.button1);
		resultView.setText(result);
		// OK cancels the dialog through DismissClickListener.
		ok.setOnClickListener(new DismissClickListener(RechargeTask.this,
				resultDialog));
		resultDialog.show();
	}
	@Override
	protected String doInBackground(Void... params) {
		return submitRecharge(params);

	}

	@Override
	protected void onPostExecute(String result) {
		showRechargeResult(result);
	}
}
