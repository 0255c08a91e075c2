/*
 * Completes a Facebook login from the login button. On success it requests the user's profile
 * fields from the Graph API, which UserInfoCallback handles, and at once opens the main ad screen.
 * Cancel and error do nothing, so the login screen stays.
 */
package com.gardatix.clickr;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

class LoginCallback implements FacebookCallback<LoginResult> {
    final MainActivity activity;

    LoginCallback(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new UserInfoCallback(LoginCallback.this));

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,gender,birthday,location");
        request.setParameters(parameters);
        // executeAsync returns at once, so the next activity starts before the profile is saved
        // and may first see older or missing preferences.
        request.executeAsync();

        Intent i = new Intent(activity, com.gardatix.addsproject.MainActivity.class);
        activity.startActivity(i);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException exception) {
    }
}
