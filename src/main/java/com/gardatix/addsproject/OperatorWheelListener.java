/*
 * Applies a wheel choice to the recharge form. It records the index, shows the name in the
 * operator field, and maps the name to the two-letter code that RechargeClickListener requires and
 * RechargeTask sends as mobileNetwork.
 */
package com.gardatix.addsproject;

import com.wangjie.wheelview.WheelView;

class OperatorWheelListener extends WheelView.OnWheelViewListener {
	final OperatorClickListener operatorListener;
	
	OperatorWheelListener(OperatorClickListener operatorClickListener) {
		this.operatorListener= operatorClickListener;
	}
	
	@Override
	public void onSelected(int selectedIndex, String item) {
		operatorListener.fragment.operatorIndex = selectedIndex;
		operatorListener.operatorView.setText(item);
		// Names must match the operators array exactly. A name with no branch here leaves the
		// earlier networkCode in place, which is still null if nothing was picked before.
		if (item.equals("AirTel"))
			operatorListener.fragment.networkCode = "AT";
		else if (item.equals("Aircel"))
			operatorListener.fragment.networkCode = "AC";
		else if (item.equals("BSNL"))
			operatorListener.fragment.networkCode = "BN";
		else if (item.equals("DOCOMO"))
			operatorListener.fragment.networkCode = "TD";
		else if (item.equals("Idea"))
			operatorListener.fragment.networkCode = "IA";
		else if (item.equals("Reliance GSM"))
			operatorListener.fragment.networkCode = "RG";
		else if (item.equals("Reliance CDMA"))
			operatorListener.fragment.networkCode = "RC";
		else if (item.equals("Tata Indicom"))
			operatorListener.fragment.networkCode = "TA";
		else if (item.equals("Uninor"))
			operatorListener.fragment.networkCode = "UN";
		else if (item.equals("Vodafone"))
			operatorListener.fragment.networkCode = "VD";
	}
	
}
