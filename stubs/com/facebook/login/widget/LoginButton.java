// Stand-in for the Facebook SDK's login button: a plain replacement that lets the app run; it is
// not the real SDK. A click starts the login screen for a result; the callback manager hands that
// result back, and an approved login of the device's signed-in account makes its token current.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
    public static final int REQUEST_CODE = 64206;
    private String[] permissions = {};

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadPermissions(String... permissions) {
        this.permissions = permissions;
    }

    /** Registers the callback that hears the login's result through the callback manager. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (requestCode, resultCode, data) -> {
            // The result's intent and the asked-for permissions play no part here, while the real
            // SDK reads the token and granted permissions from the login's reply.
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
            } else if (FacebookSdk.account() == null) {
                callback.onError(new FacebookException("No Facebook account is signed in"));
            } else {
                AccessToken token = new AccessToken(FacebookSdk.account());
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
            }
            return true;
        });
        setOnClickListener(v -> ((Activity) getContext()).startActivityForResult(
                new Intent("com.facebook.LOGIN").putExtra("permissions", permissions), REQUEST_CODE));
    }
}
