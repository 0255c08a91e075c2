/*
 * Saves the Facebook Graph answer requested by LoginCallback into the app's private preferences
 * under MainActivity's static keys: name, email, gender, birthday and the location's name. Each
 * field is committed on its own, in that order. When a field is missing, getString throws
 * JSONException, so the earlier fields stay saved and the later ones are skipped.
 */
package com.gardatix.clickr;

import android.content.Context;
import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback implements GraphRequest.GraphJSONObjectCallback {
    final LoginCallback owner;

    UserInfoCallback(LoginCallback owner) {
        this.owner=owner;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // Logs the whole response, including any error it carries.
        Log.v("LoginActivity", response.toString());
        try {
            owner.activity.getSharedPreferences(owner.activity.getPackageName(), Context.MODE_PRIVATE)
                    .edit()
                    .putString(
                            MainActivity.nameKey,
                            object.getString("name")
                    )
                    .commit();

            owner.activity.getSharedPreferences(owner.activity.getPackageName(), Context.MODE_PRIVATE)
                    .edit()
                    .putString(
                            MainActivity.emailKey,
                            object.getString("email")
                    )
                    .commit();


            // Gender goes under genderKey, whose value is "male".
            owner.activity.getSharedPreferences(owner.activity.getPackageName(), Context.MODE_PRIVATE)
                    .edit()
                    .putString(
                            MainActivity.genderKey,
                            object.getString("gender")
                    )
                    .commit();


            // Birthday comes from the "birthday" field that LoginCallback requests, which the
            // user_birthday read permission set on the login button covers.
            owner.activity.getSharedPreferences(owner.activity.getPackageName(), Context.MODE_PRIVATE)
                    .edit()
                    .putString(
                            MainActivity.birthdayKey,
                            object.getString("birthday")
                    )
                    .commit();


            // A profile without a location makes getJSONObject throw; as the last field, only this
            // value is lost.
            owner.activity.getSharedPreferences(owner.activity.getPackageName(), Context.MODE_PRIVATE)
                    .edit()
                    .putString(
                            MainActivity.locationKey,
                            object.getJSONObject("location")
                                    .getString("name")
                    )
                    .commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
