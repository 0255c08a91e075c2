// Stand-in for the Facebook SDK's entry point: a plain replacement that lets the
// app run; it is not the real SDK. It holds the Facebook account signed in on the device, which a
// login signs the app into.
package com.facebook;

import android.content.Context;

import org.json.JSONObject;

/**
 * sdkInitialize does nothing in this stub, while the real SDK reads the app's configuration there.
 */
public final class FacebookSdk {
    /** The signed-in account's data: id, name, email, gender, birthday, location {name}, picture. */
    static JSONObject account;

    /** Initialises the SDK for the application; the stand-in needs nothing from it. */
    public static void sdkInitialize(Context context) {
    }

    /** Signs an account in on the device (null: none). */
    public static void setAccount(JSONObject account) {
        FacebookSdk.account = account;
    }

    public static JSONObject account() {
        return account;
    }
}
