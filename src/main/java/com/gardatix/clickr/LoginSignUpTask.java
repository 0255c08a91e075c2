/*
 * The work is split across Android's task threads. doInBackground forwards to signUp, which builds
 * a form-encoded POST from the saved preferences and the telephony device id. onPostExecute then
 * forwards the response body to onSignUpResult on the main thread. The result field carries that
 * body between the two, and it keeps its empty start value when the request fails.
 */
package com.gardatix.clickr;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import com.gardatix.addsproject.AppState;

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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs the device up from the login screen, keeps the app link and share texts of the answer,
 * and sets profileReady; the main screen opens here if the Google profile was fetched first.
 */
public class LoginSignUpTask extends AsyncTask<Void, Void, String> {
String result ="";
final MainActivity activity;
public LoginSignUpTask(MainActivity activity) {
		super();
		this.activity = activity;
	}

protected void onSignUpResult(String result)
{
	super.onPostExecute(result);
	System.out.println("in post execute");
	try {
		// An empty or non-JSON body, or a missing key, throws JSONException, which is only
		// printed. So applink may be stored while sharetext is not.
		JSONObject json = new JSONObject(result);
		AppState.setAppLink(json.getString("applink"));
		AppState.setShareText(json.getString("sharetext"));
	} catch (JSONException e) {
		e.printStackTrace();
	}
	// This is set even when parsing failed, so the sign-up counts as answered either way.
	activity.profileReady=true;
	if(activity.profileFetched){
		// finish closes the login screen, so pressing back does not return to it.
		activity.startActivity(new Intent(activity, com.gardatix.addsproject.MainActivity.class));
		activity.finish();
	}
}
protected String signUp(Void... params)
{
	System.out.println("in do in background");
	
	  try { 
		  // getDeviceId needs the phone-state permission; without it, the exception lands in the
		  // catch below and result stays empty.
		  TelephonyManager tManager =(TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
		  HttpClient httpclient = new org.apache.http.impl.client.DefaultHttpClient();
		  HttpPost httppost = new HttpPost(
				  "http://recharge.example/freerechargeappyii/freerecharge/signup");
		  List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		  // username and displayName both come from the nameKey preference and fall back to "Sign
		  // In".
		  nameValuePairs.add(new BasicNameValuePair("username",activity.getApplicationContext().getSharedPreferences(
					activity.getPackageName(), Context.MODE_PRIVATE).getString(MainActivity.nameKey,"Sign In")));
		  // The source is "Google" while AppState's feature flag is unlocked and "facebook"
		  // otherwise.
		  nameValuePairs.add(new BasicNameValuePair("source",AppState.isFeatureUnlocked() ? "Google" : "facebook"));
		  nameValuePairs.add(new BasicNameValuePair("uuid",tManager.getDeviceId()));
		  nameValuePairs.add(new BasicNameValuePair("email",activity.getApplicationContext().getSharedPreferences(
					activity.getPackageName(), Context.MODE_PRIVATE).getString(MainActivity.emailKey,"Email id")));
		  nameValuePairs.add(new BasicNameValuePair("displayName",activity.getApplicationContext().getSharedPreferences(
					activity.getPackageName(), Context.MODE_PRIVATE).getString(MainActivity.nameKey,"Sign In")));
		  nameValuePairs.add(new BasicNameValuePair("gender",activity.getApplicationContext().getSharedPreferences(
					activity.getPackageName(), Context.MODE_PRIVATE).getString(MainActivity.genderKey,"Male")));
		  nameValuePairs.add(new BasicNameValuePair("stringdata", "Hi"));
		  httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		  HttpResponse response = httpclient.execute(httppost); 
		  HttpEntity entity = response.getEntity();  
		  result = EntityUtils.toString(entity);
		  System.out.println("response is" + result);
	    }  
	    	catch (Exception e) 
	    {
	    	// Any failure, from a missing permission to a network error, is only printed; the
	    	// empty result then goes to onSignUpResult.
	    	System.out.println("heelllo" + e);
	    	e.printStackTrace();
	   }

	return result; 
	
}
@Override
protected String doInBackground(Void... params) {
	return this.signUp(params);
}
@Override
protected void onPostExecute(String result) {
	this.onSignUpResult(result);
}
}
