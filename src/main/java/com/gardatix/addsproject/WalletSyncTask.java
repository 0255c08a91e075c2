/*
 * Background task that first reports a package name for this device to the server, then fetches
 * the updated wallet totals and shows them. doInBackground sends the two POSTs in order, using the
 * static deviceUuid and packageName, which must be set before execute. The report's reply is
 * ignored, and a failure there is only printed, so the totals request runs either way.
 * onPostExecute then updates MainActivity's views and AppState, saves through RewardAdFragment,
 * and plays the blink and star-burst effects.
 */
package com.gardatix.addsproject;

import android.os.AsyncTask;
import android.view.animation.AccelerateInterpolator;

import com.plattysoft.leonids.ParticleSystem;
import com.gardatix.clickr.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletSyncTask extends AsyncTask<Void, Void, String> {


    public static String deviceUuid;
    public static String packageName;
    private String response;
    private String credit;
    private String walletAmount;





    @Override
    protected String doInBackground(Void... params) {
        // Reports the package for this device, then reloads the wallet totals.
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(
                "http://api.example/freerechargeappyii/freerecharge/adddataintowallet");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("uuid", deviceUuid));
            nameValuePairs.add(new BasicNameValuePair("package", packageName));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // Only sending the report matters here, because the reply is dropped; an I/O failure
            // is printed and the method goes on to the totals request.
            httpClient.execute(httpPost);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        final HttpPost httpRequest = new HttpPost("http://api.example/freerechargeappyii/freerecharge/gettotalwalletamount");
        // A new client is used for the totals request, separate from the one that sent the report.
        final HttpClient walletClient = new DefaultHttpClient();

        try {

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

            nameValuePairs.add(new BasicNameValuePair("uuid", deviceUuid));
            httpRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            // If this call throws, response stays null, and that null becomes the task's result.
            response = EntityUtils.toString(walletClient.execute(httpRequest).getEntity());

            System.out.println("ahiya check kar "+response);
            JSONObject json = new JSONObject(response);
            // A missing key throws JSONException. Missing credit leaves both fields null, and
            // missing only walletamount leaves credit set, so the null check in onPostExecute
            // skips the update in both cases.
            credit =json.getString("credit");
            walletAmount = json.getString("walletamount");

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }







    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // A failed request leaves the totals as they are, shown and saved.
        if (credit == null || walletAmount == null) {
            return;
        }

        MainActivity.creditView.setText(credit);
        MainActivity.walletView.setText(walletAmount);
        AppState.setCredit(credit);
        AppState.setWalletAmount(walletAmount);
        MainActivity.creditView.startAnimation(MainActivity.blinkAnimation);
        MainActivity.walletView.startAnimation(MainActivity.blinkAnimation);
        // Reached only when both totals arrived, after the views and AppState already hold the new
        // values.
        RewardAdFragment.saveWalletPreferences();

        // Star burst over the wallet amount.
        ParticleSystem emitter1 = new ParticleSystem(RewardAdFragment.getFragmentActivity(), 100, R.drawable.star_pink, 500L);
        emitter1.setScaleRange(0.7f, 1.3f);
        emitter1.setSpeedModuleAndAngleRange(0.07f, 0.16f, 0, 180);
        emitter1.setRotationSpeedRange(90.0f, 180.0f);
        emitter1.setAcceleration( 0.00013f,145);
        emitter1.setFadeOut(200L, new AccelerateInterpolator());
        // Emits 50 particles per second for 2000 ms from the wallet view's position, using a pool
        // of 100 particles that each last 500 ms.
        emitter1.emit( MainActivity.walletView, 50, 2000);

    }


}
