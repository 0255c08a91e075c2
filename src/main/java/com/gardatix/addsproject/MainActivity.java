/*
 * Sets up the main screen. onCreate stores the header views in static fields, loads the saved
 * name, email, credit, wallet total and ads-seen count, and picks a sign-in path. If AppState does
 * not report the feature as unlocked, it shows the Facebook profile picture or opens sign-in.
 * Otherwise it shows a stored picture and runs SignUpTask. It then starts Serviceee once, builds
 * the six tabs through MainPagerAdapter, and runs WalletAmountTask with the device id.
 */
package com.gardatix.addsproject;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.facebook.Profile;
import com.squareup.picasso.Picasso;
import com.gardatix.clickr.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

public class MainActivity extends FragmentActivity {
	/**
	 * onCreate first sets the device id from TelephonyManager, then overwrites it with the value
	 * read back from preferences under uuid. SignUpTask and WalletAmountTask read it afterwards.
	 */
	static String deviceId;
	public static int addSeenCount;
	/**
	 * These static views and the animation stay null until onCreate runs, although any class can
	 * reach them through these fields.
	 */
	public static TextView creditView;
	public static TextView addCountView;
	public static Animation blinkAnimation;
	public static TextView walletView;
	public static long startTime = 0;
	public  static String source ="facebook";
	CircleImageView profileImage;
	TextView usernameView;
	TextView locationView;
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private MainPagerAdapter pagerAdapter;
	private int currentPage;
	private final Handler handler = new Handler();
	private Drawable placeholderDrawable = null;
	public JSONObject extras = new JSONObject();
	/**
	 * Scans every running service, with no cap because of Integer.MAX_VALUE, and matches by fully
	 * qualified class name.
	 */
	private boolean isServiceRunning(Class<?> serviceClass) {
	    ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	        for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)){
	        if (serviceClass.getName().equals(service.service.getClassName())){
	            return true;
	        }
	    }
	    return false;
	    }
	private int tabColor = 0xFF666666;
public void openSignIn()
{
	new MainProfileTracker(this);
}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		 addCountView = (TextView) findViewById(R.id.addnum);
		usernameView = (TextView)findViewById(R.id.username);
		locationView = (TextView)findViewById(R.id.location);
		creditView=(TextView)findViewById(R.id.earnings);
		walletView=(TextView)findViewById(R.id.tottalearnings);
		blinkAnimation = AnimationUtils.loadAnimation(
		getApplicationContext(), // Application context
		R.anim.blink); // Name of the XML animation file
		TelephonyManager tManager =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		deviceId = tManager.getDeviceId();
		SharedPreferences preferences = getSharedPreferences(
				getPackageName(), MODE_PRIVATE);
		Editor editor = preferences.edit();
		// The id is saved before the later reads so that both the deviceId reload below and
		// RechargeFragment find it under uuid.
		editor.putString("uuid", deviceId).commit();
		profileImage = (CircleImageView) findViewById(R.id.profile_image);
		usernameView.setText(getApplicationContext().getSharedPreferences(getPackageName(),
				Context.MODE_PRIVATE).getString(com.gardatix.clickr.MainActivity.nameKey,"Sign In"));
		locationView.setText(getApplicationContext().getSharedPreferences(getPackageName(),
				Context.MODE_PRIVATE).getString("email","Email"));
		deviceId = getApplicationContext().getSharedPreferences(getPackageName(),
				Context.MODE_PRIVATE).getString("uuid", "uuid");
		if(!AppState.isFeatureUnlocked())
		{
		// A null current profile means no Facebook login yet, so sign-in is opened instead of
		// loading a picture.
		if(Profile.getCurrentProfile() != null)
		 Picasso.with(this.getApplicationContext()).load(Profile.getCurrentProfile().getProfilePictureUri(250,250)).placeholder(getResources().getDrawable(R.drawable.profie)).into(profileImage);
		else
			openSignIn();
		}
		else {
			source="Google";
			Picasso.with(this.getApplicationContext()).load(this.getApplicationContext().getSharedPreferences(getPackageName(),
					Context.MODE_PRIVATE).getString("profilepict","location")).into(profileImage);
			SignUpTask signuptask = new SignUpTask(this);
			signuptask.execute();
		}
		// Credit and wallet are strings that default to 00, and addseen defaults to 0. Credit and
		// wallet are also pushed into AppState, which Serviceee writes back when the task is
		// removed.
		creditView.setText(getApplicationContext().getSharedPreferences(
				getPackageName(), Context.MODE_PRIVATE).getString("credit","00"));
		walletView.setText(getApplicationContext().getSharedPreferences(
				getPackageName(), Context.MODE_PRIVATE).getString("walletamount","00"));
		addSeenCount = getApplicationContext().getSharedPreferences(
				getPackageName(), Context.MODE_PRIVATE).getInt("addseen", 0);
		addCountView.setText(addSeenCount+"");
		creditView.startAnimation(blinkAnimation);
		walletView.startAnimation(blinkAnimation);
		AppState.setCredit(getApplicationContext().getSharedPreferences(
				getPackageName(), Context.MODE_PRIVATE).getString("credit","00"));
		AppState.setWalletAmount(getApplicationContext().getSharedPreferences(
				getPackageName(), Context.MODE_PRIVATE).getString("walletamount","00"));
		// Each start command makes Serviceee begin a new countdown, so it is started only when no
		// instance is already running.
		if (!isServiceRunning(Serviceee.class))
			startService(new Intent(MainActivity.this, Serviceee.class));
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		viewPager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// ViewPager raises limits below 1 to 1, so neighbouring tabs are still kept alive.
		viewPager.setOffscreenPageLimit(0);
		// Converts 4 dp to pixels for the screen density; for example, a density of 2.0 gives 8
		// px.
		final int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		viewPager.setPageMargin(pageMargin);
		currentPage = viewPager.getCurrentItem();
		tabStrip.setViewPager(viewPager);
		// WalletAmountTask takes the id through a static field, so the field must be set before
		// execute.
		WalletAmountTask.uuid = deviceId;
		WalletAmountTask walletamount = new WalletAmountTask();
		walletamount.execute();
	}
	
}
