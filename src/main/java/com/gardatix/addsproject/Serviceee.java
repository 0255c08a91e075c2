/*
 * Runs a countdown as a started service. Each start command reads the remaining seconds saved
 * under second, defaulting to 120, and starts a ServiceCountdownTimer that ticks each second. When
 * the app's task is removed, it saves AppState's remaining time, credit and wallet amount so that
 * the next start resumes from them.
 */
package com.gardatix.addsproject;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

public class Serviceee extends Service {
	public long secondsLeft =120;
	@Override
	public IBinder onBind(Intent intent) {
	  return null;
	}
	
	@Override
	public void onCreate() {
	  super.onCreate();
	 }
	
	@Override
	public void onDestroy() {
	  super.onDestroy();
	  

	}
	@Override
	public void onRebind(Intent intent) {
	    super.onRebind(intent);
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		secondsLeft = getApplicationContext().getSharedPreferences(
				getPackageName(), Context.MODE_PRIVATE).getLong("second",secondsLeft);
		// Seconds become milliseconds; for example, 120 gives a 120000 ms timer. A new timer is
		// created on every start command.
		final ServiceCountdownTimer myCountDownTimer = new ServiceCountdownTimer(this,secondsLeft*1000, 1000);
		myCountDownTimer.start();
		return super.onStartCommand(intent, flags, startId);
	}
	@Override
	public void onTaskRemoved(Intent rootIntent) {
	    super.onTaskRemoved(rootIntent);
	    SharedPreferences setp = getApplicationContext().getSharedPreferences(
				getPackageName(), Context.MODE_PRIVATE);
	    // Dividing by 1000 stores whole seconds and drops the remainder; for example, 45900 ms is
	    // saved as 45.
	    setp.edit().putLong("second", AppState.millisLeft/1000).commit();
		setp.edit().putString("credit", AppState.getCredit()).commit();
		setp.edit().putString("walletamount", AppState.getWalletAmount()).commit();
	}
	
}
