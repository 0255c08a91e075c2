package com.gardatix.addsproject;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.animation.AccelerateInterpolator;

import b.a.a.b.a.a_2;
import b.a.a.b.b.g;
import b.a.a.b.d_2;
import b.a.a.f.b.h;
import b.a.a.h.m;
import b.a.a.k.d;

import com.plattysoft.leonids.ParticleSystem;
import com.gardatix.clickr.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
        b.a.a.b.g httpClient = new h();
        g httpPost = new g(
                "http://api.example/freerechargeappyii/freerecharge/adddataintowallet");
        try {
            List<m> nameValuePairs = new ArrayList<m>(2);
            nameValuePairs.add(new m("uuid", deviceUuid));
            nameValuePairs.add(new m("package", packageName));
            httpPost.setEntity(new a_2(nameValuePairs));
            httpClient.execute(httpPost);
        } catch (d_2 e) {

        } catch (IOException e) {

        }

        final g httpRequest = new g("http://api.example/freerechargeappyii/freerecharge/gettotalwalletamount");
        final b.a.a.b.g walletClient = new h();

        try {

            List<m> nameValuePairs = new ArrayList<m>(2);

            nameValuePairs.add(new m("uuid", deviceUuid));
            httpRequest.setEntity(new a_2(nameValuePairs));

            response = d.d(walletClient.execute(httpRequest).b());

            System.out.println("ahiya check kar "+response);
            JSONObject json = new JSONObject(response);
            credit =json.getString("credit");
            walletAmount = json.getString("walletamount");

        } catch (d_2 e) {

        } catch (IOException e) {

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }







    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        MainActivity.creditView.setText(credit);
        MainActivity.walletView.setText(walletAmount);
        AppState.setCredit(credit);
        AppState.setWalletAmount(walletAmount);
        MainActivity.creditView.startAnimation(MainActivity.blinkAnimation);
        MainActivity.walletView.startAnimation(MainActivity.blinkAnimation);
        RewardAdFragment.saveWalletPreferences();

        // Star burst over the wallet amount.
        ParticleSystem emitter1 = new ParticleSystem((Activity) RewardAdFragment.getFragmentActivity(), 100, R.drawable.star_pink, 500L);
        emitter1.a(0.7f, 1.3f);
        emitter1.a(0.07f, 0.16f, 0, 180);
        emitter1.b(90.0f, 180.0f);
        emitter1.a( 0.00013f,145);
        emitter1.a(200L, new AccelerateInterpolator());
        emitter1.a( MainActivity.walletView, 50, 2000);

    }


}
