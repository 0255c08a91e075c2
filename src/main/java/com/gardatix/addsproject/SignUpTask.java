/*
 * Registers the user with the server in the background. signUp posts the stored name (sent twice,
 * also as displayName), email, gender, MainActivity's source and deviceId as a form, and saves the
 * raw reply under signup. When it finishes, ratebool is stored as true on the main thread.
 * MainActivity runs this task only on its unlocked path.
 */
package com.gardatix.addsproject;

import android.content.Context;
import android.os.AsyncTask;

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

public class SignUpTask extends AsyncTask<Void, Void, String> {
/**
 * Returned from signUp and passed to onPostExecute; nothing in this class assigns it after it is
 * initialised.
 */
String result ="";
final MainActivity activity;
public SignUpTask(MainActivity activity) {
		super();
		this.activity = activity;
	}

protected void onSignUpResult(String result)
{
	super.onPostExecute(result);
	System.out.println("in post execute");
	// This runs whether or not the sign-up worked, because signUp catches every exception and
	// returns normally.
	activity.getApplicationContext().getSharedPreferences(
			activity.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("ratebool",true).commit();
}
protected String signUp(Void... params)
{
	System.out.println("in do in background");
	
	  try { 
		  HttpClient httpclient = new org.apache.http.impl.client.DefaultHttpClient();
		  HttpPost httppost = new HttpPost(
				  "http://recharge.example/freerechargeappyii/freerecharge/signup");
		  List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		  // Each field falls back to a fixed default when the preference is absent; for example,
		  // Sign In for the name and Male for gender.
		  nameValuePairs.add(new BasicNameValuePair("username",activity.getApplicationContext().getSharedPreferences(
					activity.getPackageName(), Context.MODE_PRIVATE).getString(com.gardatix.clickr.MainActivity.nameKey,"Sign In")));
		  nameValuePairs.add(new BasicNameValuePair("source",MainActivity.source));
		  // deviceId is static and is set in MainActivity.onCreate before this task is started.
		  nameValuePairs.add(new BasicNameValuePair("uuid",MainActivity.deviceId));
		  nameValuePairs.add(new BasicNameValuePair("email",activity.getApplicationContext().getSharedPreferences(
					activity.getPackageName(), Context.MODE_PRIVATE).getString(com.gardatix.clickr.MainActivity.emailKey,"Email id")));
		  nameValuePairs.add(new BasicNameValuePair("displayName",activity.getApplicationContext().getSharedPreferences(
					activity.getPackageName(), Context.MODE_PRIVATE).getString(com.gardatix.clickr.MainActivity.nameKey,"Sign In")));
		  nameValuePairs.add(new BasicNameValuePair("gender",activity.getApplicationContext().getSharedPreferences(
					activity.getPackageName(), Context.MODE_PRIVATE).getString(com.gardatix.clickr.MainActivity.genderKey,"Male")));
		  nameValuePairs.add(new BasicNameValuePair("stringdata", "Hi"));
		  httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		  HttpResponse response = httpclient.execute(httppost); 
		  HttpEntity entity = response.getEntity();  
		  String answer = EntityUtils.toString(entity);
		  System.out.println("response is" + answer);
		  // The reply is stored as raw text without parsing. On failure nothing is written, so any
		  // earlier signup value stays.
		  activity.getApplicationContext().getSharedPreferences(
					activity.getPackageName(), Context.MODE_PRIVATE).edit().putString("signup", answer).commit();
	    }  
	    	catch (Exception e) 
	    {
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
