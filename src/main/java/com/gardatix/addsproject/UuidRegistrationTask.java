/*
 * Posts the fragment's uuid as a single form field to the recharge endpoint from a plain
 * background thread. It reads the reply only to consume it. Nothing is returned or stored, and
 * every failure is only printed.
 */
package com.gardatix.addsproject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

class UuidRegistrationTask implements Runnable
{
	final RechargeFragment fragment;
	UuidRegistrationTask(RechargeFragment rechargeFragment) {
		this.fragment = rechargeFragment;
	}
	@Override
	public void run()
	{
		try
		{
			HttpClient httpclient = new org.apache.http.impl.client.DefaultHttpClient();
			HttpPost httppost = new HttpPost(
					"http://recharge.example/freerechargeappyii/freerecharge/mobilerecharge");
			try
			{
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
				// fragment.uuid is read when run starts, after RechargeFragment has set it in
				// onCreateView.
				nameValuePairs.add(new BasicNameValuePair("uuid", fragment.uuid));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity entity = response.getEntity();
				// Reads the whole body so the entity is consumed; the text is thrown away.
				EntityUtils.toString(entity);
			} catch (ClientProtocolException e)
			{
				e.printStackTrace();
			} catch (IOException e)
			{
				e.printStackTrace();
			}

		} catch (Exception e)
		{

			e.printStackTrace();
		}
	}

}
