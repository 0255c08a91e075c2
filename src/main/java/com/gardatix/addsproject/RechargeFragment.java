/*
 * Builds the recharge tab. Each time its view is created, it inflates the form, attaches
 * RechargeClickListener to the button and OperatorClickListener to the operator field, loads the
 * stored uuid and starts a UuidRegistrationTask thread. Its static fields carry one request's
 * inputs from the listeners to RechargeTask, and RechargeTask writes the reply back into them.
 * Only one recharge's values are held at a time.
 */
package com.gardatix.addsproject;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gardatix.clickr.R;

import org.json.JSONObject;

/**
 * The fragment containing a simple view.
 */
public class RechargeFragment extends Fragment {
	/**
	 * Application context set in onCreateView. The listeners read preferences through it, so it is
	 * null until this fragment first creates its view.
	 */
	public static Context context;
	private static final String ARG_POSITION = "position";
	String uuid;
	private int position;
	int operatorIndex;
	/**
	 * Stays null until OperatorWheelListener maps a selection, and RechargeClickListener rejects a
	 * null code.
	 */
	public String networkCode;
	public static String mobileNumber;
	public static String network;
	public static String rechargeAmount;
	public static String rechargeUuid;
	static JSONObject response;
	static String message;
	static final String[] operators = new String[] { "AirTel", "Aircel", "BSNL",
		"DOCOMO", "Idea", "Reliance GSM","Reliance CDMA", "Tata Indicom", "Uninor","Vodafone" };
	
	/**
	 * The position goes into the arguments bundle so that onCreate can read it back when the
	 * framework recreates the fragment.
	 */
	public static RechargeFragment newInstance(int position) {
		RechargeFragment f = new RechargeFragment();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt(ARG_POSITION);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.rechargefragment, container, false);
		
			final TextView operatorView = (TextView) v
					.findViewById(R.id.editText1);
			final EditText mobileField = (EditText) v.findViewById(R.id.editText2);
			mobileField.setFocusable(true);
			context = getActivity().getApplicationContext();
			final EditText amountField = (EditText) v.findViewById(R.id.editText3);
		
			Button rechargeButton = (Button) v.findViewById(R.id.rechargenow);
			rechargeButton.setOnClickListener(new RechargeClickListener(
					RechargeFragment.this, mobileField, amountField));
		
		operatorView.setOnClickListener(new OperatorClickListener(
				RechargeFragment.this, operatorView));
		// uuid is set before the thread starts, so UuidRegistrationTask sees it. If the key is
		// missing, the literal uuid is used.
		uuid = getActivity().getSharedPreferences(
				getActivity().getPackageName(), Context.MODE_PRIVATE).getString(
						"uuid", "uuid");

		Thread thread = new Thread(new UuidRegistrationTask(this));
		thread.start();
		return v;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

}
