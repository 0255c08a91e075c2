package com.gardatix.clickr;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.login.af;
import com.facebook.s;
import com.facebook.u;

/**
 * Handles the Facebook login result, and ignores cancel and error.
 */
class LoginCallback implements s<af> {
    final MainActivity activity;

    LoginCallback(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(af loginResult) {
        // The next activity starts right after this request is issued, without waiting for
        // UserInfoCallback to save the profile.
        GraphRequest request = GraphRequest.a(
                loginResult.a(),
                new UserInfoCallback(LoginCallback.this));

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,gender,birthday,location");
        request.a(parameters);
        request.j();

        Intent i = new Intent(activity, com.gardatix.addsproject.MainActivity.class);
        activity.startActivity(i);
    }

    @Override
    public void a() {
    }

    @Override
    public void a(u exception) {
    }
}
