/*
 * Supplies the six tabs of MainActivity's pager. Titles come from a fixed array, and getItem
 * builds a new fragment for each position and passes that position in.
 */
package com.gardatix.addsproject;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {
	final  MainActivity activity;
	private final String[] titles = { "Clickr", "Recharge","Share & Earn","Support Us","About US","FAQ"};

	public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions follow the order of the titles array. Any position outside 0 to 5 falls
		// through to the return below, which gives a RechargeFragment.
		switch (position) {
			case 0:
				return RewardAdFragment.newInstance(position);
			case 1:
				return RechargeFragment.newInstance(position);
			 case 2:
				 return ShareAndEarnFragment.newInstance(position); 
			 case 3:
			 return RateUsFragment.newInstance(position);
			 case 4:
			 return AboutUsFragment.newInstance(position);
			 case 5:
			 return HelpFragment.newInstance(position);
		}
		return position == 0 ? RewardAdFragment.newInstance(position)
				: RechargeFragment.newInstance(position);
	}
}
