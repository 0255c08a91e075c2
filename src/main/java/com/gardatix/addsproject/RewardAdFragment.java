/*
 * A rewarded-ad page that rotates across four ad networks. The load button picks a network from
 * the count of ads seen and asks it for an ad; once an ad is ready, the load button is swapped for
 * the show button. Show clicks go to ShowAdClickListener and the countdown to AdCountdownTimer. A
 * set rewardReady flag found on resume starts a WalletSyncTask. The activity of the last created
 * view is kept in a static field so that saveWalletPreferences can reach the preferences file
 * without a fragment.
 */
package com.gardatix.addsproject;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.gardatix.clickr.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.vungle.publisher.VunglePub;

/**
 * The first tab: loads a rewarded ad, shows it, and counts down until the next one.
 */
public class RewardAdFragment extends Fragment implements RewardedVideoAdListener {
	private static final String ARG_POSITION = "position";
	/**
	 * onCreateView sets this field, and getFragmentActivity and saveWalletPreferences read it, so
	 * both need a view to have been created first or they see null.
	 */
	private static FragmentActivity fragmentActivity;
	private int position;
	LinearLayout timerLayout;
	LinearLayout mainLayout;
	Button loadAddButton;
	Button showAddButton;
	TextView oneText;
	TextView twoText;
	TextView threeText;
	TextView fourText;
	int pendingCount;
	int adType;
	boolean admobSelected;
	boolean clickMode;
	boolean watchMode;
	boolean rewardReady;
	boolean timerPaused;
	SharedPreferences prefs;
	RewardedVideoAd admobRewardedAd;
	VunglePub vunglePub;
	RewardedVideo appnextRewardedVideo;
	AppLovinIncentivizedInterstitial applovinAd;

	public static RewardAdFragment newInstance(int position) {
		RewardAdFragment f = new RewardAdFragment();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}

	public static FragmentActivity getFragmentActivity() {
		return fragmentActivity;
	}

	/**
	 * Copies AppState's credit and wallet amount into the package-named preferences file that
	 * onCreateView also reads the uuid from; each value gets its own edit and synchronous commit.
	 */
	public static void saveWalletPreferences() {
		SharedPreferences setp = fragmentActivity.getSharedPreferences(
				fragmentActivity.getPackageName(), Context.MODE_PRIVATE);
		setp.edit().putString("credit", AppState.getCredit()).commit();
		setp.edit().putString("walletamount", AppState.getWalletAmount()).commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments is null when the fragment was built without newInstance, and in that case
		// this line throws.
		position = getArguments().getInt(ARG_POSITION);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.rewardadfragment, container, false);
		timerLayout = (LinearLayout) v.findViewById(R.id.timerLayout);
		mainLayout = (LinearLayout) v.findViewById(R.id.mainLayout);
		loadAddButton = (Button) v.findViewById(R.id.loadAddButton);
		showAddButton = (Button) v.findViewById(R.id.showAddButton);
		oneText = (TextView) v.findViewById(R.id.oneText);
		twoText = (TextView) v.findViewById(R.id.twoText);
		threeText = (TextView) v.findViewById(R.id.threeText);
		fourText = (TextView) v.findViewById(R.id.fourText);
		fragmentActivity = getActivity();
		prefs = getActivity().getSharedPreferences(getActivity().getPackageName(),
				Context.MODE_PRIVATE);
		// A device with no saved uuid gets the literal default "uuid".
		WalletSyncTask.deviceUuid = prefs.getString("uuid", "uuid");

		// Each view creation sets up the network objects and registers this fragment as the AdMob
		// listener, so AdMob's load result arrives in onRewardedVideoAdLoaded.
		admobRewardedAd = MobileAds.getRewardedVideoAdInstance(getActivity());
		admobRewardedAd.setRewardedVideoAdListener(this);
		vunglePub = VunglePub.getInstance();
		appnextRewardedVideo = new RewardedVideo(getActivity(), "YOUR_APPNEXT_PLACEMENT_ID");
		applovinAd = new AppLovinIncentivizedInterstitial(getActivity());

		loadAddButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadAd();
			}
		});
		showAddButton.setOnClickListener(new ShowAdClickListener(this));
		return v;
	}

	/** The Appnext click leaves rewardReady; the wallet is synced when the user comes back. */
	@Override
	public void onResume() {
		super.onResume();
		if (rewardReady) {
			// The flag is cleared before the sync starts, so a later resume does not run a second
			// sync for the same reward.
			rewardReady = false;
			new WalletSyncTask().execute();
		}
	}

	/**
	 * The network follows the ads-seen count, addSeenCount % 5, so every network takes its turn:
	 * 0 and 2 AdMob, 1 Vungle, 3 AppLovin, 4 Appnext. The new ad's reward and first click count.
	 */
	private void loadAd() {
		// Example: with addSeenCount 7 the type is 2 and AdMob loads; with 8 it is 3 and AppLovin
		// preloads. A negative count gives a negative remainder, which falls through to the
		// Appnext branch.
		adType = MainActivity.addSeenCount % 5;
		admobSelected = adType == 0 || adType == 2;
		clickMode = true;
		watchMode = true;
		if (admobSelected) {
			loadAdmobRewardedAd();
		} else if (adType == 1) {
			vunglePub.init(getActivity(), "YOUR_VUNGLE_APP_ID");
			// Vungle gets no load callback here: the show button appears only if an ad is playable
			// right after init, and otherwise the load button stays for another try.
			if (vunglePub.isAdPlayable()) showAdReadyState();
		} else if (adType == 3) {
			applovinAd.preload(new ApplovinLoadListener(this));
		} else {
			// Both callbacks are set before loadAd so that the load and click results reach
			// listeners holding this fragment.
			appnextRewardedVideo.setOnAdLoadedCallback(new AppnextLoadListener(this));
			appnextRewardedVideo.setOnAdClickedCallback(new AppnextClickListener(this));
			appnextRewardedVideo.loadAd();
		}
	}

	void loadAdmobRewardedAd() {
		admobRewardedAd.loadAd("YOUR_ADMOB_AD_UNIT_ID");
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		showAdReadyState();
	}

	void showAdReadyState() {
		loadAddButton.setVisibility(View.GONE);
		showAddButton.setVisibility(View.VISIBLE);
	}

	/** Shows the timer over the wait that the countdown service has left. */
	void startCountdown() {
		timerLayout.setVisibility(View.VISIBLE);
		mainLayout.setVisibility(View.GONE);
		// The timer starts from AppState.millisLeft as it is at this call and ticks every 1000 ms.
		new AdCountdownTimer(this, AppState.millisLeft, 1000).start();
	}

	void showInstallDialog() {
		new AlertDialog.Builder(getActivity())
				.setTitle("Earn more")
				.setMessage("Install and open the offer to earn your reward.")
				.setPositiveButton("OK", null)
				.show();
	}
}
