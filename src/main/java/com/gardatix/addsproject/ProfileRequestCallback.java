/*
 * Handles the Graph API answer requested by MainProfileTracker. It saves name, email, gender and
 * location in the app's private preferences, fills the activity's username and location views from
 * them, stores the device id as uuid and then starts SignUpTask. Each value is written with its
 * own commit, so a JSON error part-way leaves the earlier values saved. When the full pass throws,
 * the catch block repeats it with optional email and gender and without writing location.
 */
package com.gardatix.addsproject;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileRequestCallback implements GraphRequest.GraphJSONObjectCallback {
    final MainProfileTracker profileTracker;

    ProfileRequestCallback(MainProfileTracker profileTracker) {
        this.profileTracker=profileTracker;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        Log.v("LoginActivity", response.toString());
        // A failed request has no object; its error is in the logged response.
        if (object == null) {
            return;
        }

        try {

            // The preferences file is named after the package. The key "name" equals the clickr
            // MainActivity.nameKey that the next step reads back.
            profileTracker.activity.getSharedPreferences(profileTracker.activity.getPackageName(), Context.MODE_PRIVATE)
                    .edit()
                    .putString("name",
                            object.getString("name"))
                    .commit();

            // The view shows the value just committed, or "Sign In" when none is stored.
            profileTracker.activity.usernameView.setText(profileTracker.activity.getApplicationContext()
                    .getSharedPreferences(profileTracker.activity.getPackageName(),
                            Context.MODE_PRIVATE).getString(com.gardatix.clickr.MainActivity.nameKey, "Sign In"));

            profileTracker.activity.getSharedPreferences(profileTracker.activity.getPackageName(), Context.MODE_PRIVATE)
                    .edit()
                    .putString("email",
                            object.getString("email"))
                    .commit();

            // Gender is stored under the key "male", the same string as the clickr
            // MainActivity.genderKey.
            profileTracker.activity.getSharedPreferences(profileTracker.activity.getPackageName(), Context.MODE_PRIVATE)
                    .edit()
                    .putString("male",
                            object.getString("gender"))
                    .commit();


            // This throws JSONException when location or its name is absent, which sends control
            // to the retry before any later step here runs.
            profileTracker.activity.getSharedPreferences(profileTracker.activity.getPackageName(), Context.MODE_PRIVATE)
                    .edit()
                    .putString("location",
                            object.getJSONObject("location")
                                    .getString("name"))
                    .commit();


            // Shows the saved location, or the literal text "location" when none is stored.
            profileTracker.activity.locationView.setText(profileTracker.activity.getApplicationContext()
                    .getSharedPreferences(profileTracker.activity.getPackageName(),
                            Context.MODE_PRIVATE).getString("location", "location"));

            // getDeviceId requires the READ_PHONE_STATE permission, which the clickr login screen
            // asks for at the start of its permission chain.
            TelephonyManager tManager = (TelephonyManager) profileTracker.activity.getSystemService(Context.TELEPHONY_SERVICE);
            MainActivity.deviceId = tManager.getDeviceId();

            // The device id is saved under "uuid", the key AppnextClickListener reads back.
            profileTracker.activity.getSharedPreferences(profileTracker.activity.getPackageName(), Context.MODE_PRIVATE)
                    .edit()
                    .putString("uuid", MainActivity.deviceId)
                    .commit();


            System.out.println("post data ma jase");
            // Sign-up starts only after every value has been committed, so they are in place
            // before it runs.
            new SignUpTask(profileTracker.activity).execute();
        } catch (JSONException e) {
            // retry without the location, which may be missing from the profile
            try {
                // A missing email or gender removes the saved one, and sign-up sends its default;
                // only a missing name makes this retry fail, so that sign-up is not started.
                profileTracker.activity.getSharedPreferences(profileTracker.activity.getPackageName(), Context.MODE_PRIVATE)
                        .edit()
                        .putString("name",
                                object.getString("name"))
                        .commit();

                profileTracker.activity.usernameView.setText(profileTracker.activity.getApplicationContext()
                        .getSharedPreferences(profileTracker.activity.getPackageName(),
                                Context.MODE_PRIVATE).getString(com.gardatix.clickr.MainActivity.nameKey, "Sign In"));

                profileTracker.activity.getSharedPreferences(profileTracker.activity.getPackageName(), Context.MODE_PRIVATE)
                        .edit()
                        .putString("email",
                                object.optString("email", null))
                        .commit();

                profileTracker.activity.getSharedPreferences(profileTracker.activity.getPackageName(), Context.MODE_PRIVATE)
                        .edit()
                        .putString("male",
                                object.optString("gender", null))
                        .commit();


                // This path writes no location, so the view shows a location saved by an earlier
                // pass or the default text.
                profileTracker.activity.locationView.setText(profileTracker.activity.getApplicationContext()
                        .getSharedPreferences(profileTracker.activity.getPackageName(),
                                Context.MODE_PRIVATE).getString("location", "location"));

                TelephonyManager tManager = (TelephonyManager) profileTracker.activity.getSystemService(Context.TELEPHONY_SERVICE);
                MainActivity.deviceId = tManager.getDeviceId();

                // The device id is stored the same way as in the first pass.
                profileTracker.activity.getSharedPreferences(profileTracker.activity.getPackageName(), Context.MODE_PRIVATE)
                        .edit()
                        .putString("uuid", MainActivity.deviceId)
                        .commit();


                System.out.println("post data ma jase");
                new SignUpTask(profileTracker.activity).execute();

                // The first exception is printed only after sign-up has been started.
                System.out.println(e);
                e.printStackTrace();
            } catch (JSONException e1) {
                // The name read fails before its edit is committed, so this pass changes no
                // preference.
                e1.printStackTrace();
            }
        }
    }
}
