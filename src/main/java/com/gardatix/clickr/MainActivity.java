/*
 * Runs the login screen. onCreate initialises the Facebook and AppLovin SDKs, starts the chain of
 * runtime permission requests on Android 6 and later, builds a GoogleApiClient for Google+ sign-in
 * and wires the Facebook login button to LoginCallback. For Google+, onStart connects the client
 * and a failure is resolved with a dialog, either from onConnectionFailed or from the sign-in
 * button. onActivityResult then reconnects, and onConnected fetches the profile into shared
 * preferences. The flags signInRequested and resolving, shared with SignInClickListener, stop a
 * resolution from starting while another is showing.
 */
package com.gardatix.clickr;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.gardatix.addsproject.AppState;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The login screen, which offers Google+ and Facebook sign-in, requests runtime permissions in a
 * chain and moves on to com.gardatix.addsproject.MainActivity once a profile is available.
 */
public class MainActivity extends Activity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * These preference keys are shared with UserInfoCallback and ProfileRequestCallback; the
     * gender key is the string "male".
     */
    public static String nameKey="name";
    public static String emailKey="email";
    public static String genderKey="male";
    public static String birthdayKey="birthday";
    public static String locationKey="location";

    /**
     * Request code for the resolution activity, which onActivityResult matches.
     */
    private static final int RC_SIGN_IN = 0;
    /**
     * Pixel size appended to the photo URL in fetchGoogleProfile.
     */
    private static final int PROFILE_PIC_SIZE = 400;

    GoogleApiClient googleApiClient;
    private ConnectionResult connectionResult;
    /**
     * Set by SignInClickListener when the user taps Google sign-in; cleared on connection or when
     * a resolution does not return RESULT_OK.
     */
    boolean signInRequested;
    /**
     * True while a resolution activity is showing, so onConnectionFailed does not start another.
     */
    boolean resolving;
    /**
     * fetchGoogleProfile opens the main screen only when this is true as well as profileFetched.
     */
    boolean profileReady;
    boolean profileFetched;
    private SignInButton googleSignInButton;
    /**
     * Starts true and is set to false once Google connects.
     */
    boolean signedOut = true;
    private CallbackManager callbackManager;
    private LoginButton fbLoginButton;
    private AccessTokenTracker accessTokenTracker;
    // permission request codes
    private static final int PHONE_STATE_PERMISSION_REQUEST = 1;
    private static final int LOCATION_PERMISSION_REQUEST = 2;
    private static final int STORAGE_PERMISSION_REQUEST = 3;
    private static final int ACCOUNTS_PERMISSION_REQUEST = 4;

    /**
     * Requires that onConnectionFailed has already stored a result; before that, connectionResult
     * is null.
     */
    final void resolveConnectionFailure() {
        if (connectionResult.hasResolution()) {
            try {
                resolving = true;
                // The user's answer comes back in onActivityResult with RC_SIGN_IN. If the intent
                // cannot be sent, the flag is reset and the client simply reconnects.
                connectionResult.startResolutionForResult(this, RC_SIGN_IN);
            } catch (IntentSender.SendIntentException e) {
                resolving = false;
                googleApiClient.connect();
            }
        }
    }

    /**
     * Reads the current Google+ person and account name, saves name, email and photo URL to
     * preferences and marks the profile as fetched. It leaves for the main screen only if
     * profileReady is also set. Any exception, such as from a missing image, is printed and
     * swallowed.
     */
    final void fetchGoogleProfile() {
        try {
            // A null person means the person data is not available, and only a toast is shown.
            if (Plus.PeopleApi.getCurrentPerson(googleApiClient) != null) {
                Person currentPerson = Plus.PeopleApi.getCurrentPerson(googleApiClient);

                String personName = currentPerson.getDisplayName();

                String personPhotoUrl = currentPerson.getImage().getUrl();
                String personGooglePlusProfile = currentPerson.getUrl();
                String email = Plus.AccountApi.getAccountName(googleApiClient);

                getSharedPreferences(getPackageName(), Context.MODE_PRIVATE)
                        .edit()
                        .putString(nameKey, personName)
                        .commit();

                getSharedPreferences(getPackageName(), Context.MODE_PRIVATE)
                        .edit()
                        .putString(emailKey, email)
                        .commit();

                getSharedPreferences(getPackageName(), Context.MODE_PRIVATE)
                        .edit()
                        .putString("profilepict", personPhotoUrl)
                        .commit();

                Log.e("logg", "Name: " + personName + ", plusProfile: "
                        + personGooglePlusProfile + ", email: " + email
                        + ", Image: " + personPhotoUrl);

                // Drops the last two characters and appends 400, so a URL ending "=50" ends
                // "=400"; the preference already holds the unchanged URL.
                personPhotoUrl = personPhotoUrl.substring(0,
                        personPhotoUrl.length() - 2)
                        + PROFILE_PIC_SIZE;

               profileFetched=true;

               if(profileReady){
                   startActivity(new Intent(MainActivity.this, com.gardatix.addsproject.MainActivity.class));
                   // finish removes the login screen so Back does not return to it.
                   finish();
               }
            } else {
                Toast.makeText(getApplicationContext(),
                        "Person information is null", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start of the permission chain: phone state first, then location, storage and accounts, each
     * one requested after the previous one is granted, or at once if it already is.
     */
    @TargetApi(23)
    public void requestPhoneStatePermission() {
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.READ_PHONE_STATE)) {

            }

            // The rationale check above has an empty body, so the request is made either way; its
            // result arrives in onRequestPermissionsResult with code 1.
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                    PHONE_STATE_PERMISSION_REQUEST);

        } else {
            requestLocationPermission();
        }

    }

    @TargetApi(23)
    public void requestAccountsPermission() {

        // This is the last link of the chain. If accounts is already granted nothing more happens,
        // so the activity is restarted only after a fresh grant.
        if (checkSelfPermission(Manifest.permission.GET_ACCOUNTS) !=
                PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.GET_ACCOUNTS)) {

            }

            requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS},
                    ACCOUNTS_PERMISSION_REQUEST);

        }

    }
    @TargetApi(23)
    public void requestLocationPermission() {

        // Second link: a granted location leads straight to storage; otherwise the request result
        // continues the chain.
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {

            }

            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_REQUEST);

        } else {
            requestStoragePermission();
        }

    }


    @TargetApi(23)
    public void requestStoragePermission() {
        // Third link, followed by accounts.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            }

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    STORAGE_PERMISSION_REQUEST);

        } else {
            requestAccountsPermission();
        }

    }

    /**
     * Logs a Base64 SHA-1 hash of each signing certificate of this app under the tag KeyHash:, the
     * form Facebook uses to match an app's key hash. Both exceptions are ignored.
     */
    public void printKeyHashes() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    public void initFacebookSdk() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }

    public void initAccessTokenTracker() {
        accessTokenTracker = new LoginAccessTokenTracker(this);
        // The token read here is discarded.
        AccessToken.getCurrentAccessToken();
    }

    /**
     * True when the Facebook SDK holds a current access token; onCreate then hides both sign-in
     * buttons.
     */
    public boolean isFacebookLoggedIn() {
        return AccessToken.getCurrentAccessToken() != null;
    }
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);

        // Facebook's login result also arrives here, so every result is passed to the
        // CallbackManager first.
        callbackManager.onActivityResult(requestCode, responseCode, intent);
        if (requestCode == RC_SIGN_IN) {
            // A cancelled or failed resolution clears the sign-in request. Either way the client
            // reconnects unless a connect is already under way.
            if(responseCode != RESULT_OK) {
                signInRequested = false;
            }

            resolving = false;
            if (!googleApiClient.isConnecting()) {
                googleApiClient.connect();
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        signedOut = false;
        signInRequested = false;
        AppState.setFeatureUnlocked(true);

        // Hiding both buttons stops a second sign-in; fetchGoogleProfile then reads the profile
        // from the connected client.
        googleSignInButton.setVisibility(View.GONE);
        fbLoginButton.setVisibility(View.GONE);

        fetchGoogleProfile();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Without a resolution, only the Play services error dialog is shown. With one, and no
        // resolution in progress, the result is kept. It is resolved at once only when no sign-in
        // tap is pending.
        if (!result.hasResolution()) {
            GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), this, 0).show();
        } else if (!resolving) {
            connectionResult = result;
            if (signInRequested) {

            } else {
                resolveConnectionFailure();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects at once after any suspension, whatever the cause.
        googleApiClient.connect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFacebookSdk();
        AppLovinSdk.initializeSdk(
                getApplicationContext());
        // The SDKs are initialised before setContentView so that the Facebook login button in the
        // layout can be inflated.
        setContentView(R.layout.fblogin);

        // Runtime permissions exist from API 23; below that the chain is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPhoneStatePermission();

        }
        googleSignInButton = (SignInButton) findViewById(R.id.btn_sign_in);
        googleApiClient = new GoogleApiClient
                .Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .build();

        googleSignInButton.setOnClickListener(new SignInClickListener(this));

        callbackManager = CallbackManager.Factory.create();
        fbLoginButton = (LoginButton) findViewById(R.id.login_button);

        if (isFacebookLoggedIn()) {
            fbLoginButton.setVisibility(View.GONE);
            googleSignInButton.setVisibility(View.GONE);
        }
        fbLoginButton.setReadPermissions(
                "public_profile", "email",
                "user_friends", " publish_actions", "user_birthday", "user_location"
        );
        initAccessTokenTracker();
        // Login results reach LoginCallback through callbackManager, which onActivityResult feeds.
        fbLoginButton.registerCallback(callbackManager, new LoginCallback(this));

        new MainAccessTokenTracker(this);

        // Key hashes are logged on every creation.
        printKeyHashes();

        // The sign-up task starts on every creation, whatever the login state.
        LoginSignUpTask signUpTask = new LoginSignUpTask(this);
        signUpTask.execute();
        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tracker kept by initAccessTokenTracker.
        accessTokenTracker.stopTracking();
    }

    /**
     * Each grant requests the next permission, and a denial ends the chain. The last grant replaces
     * this activity with a new instance.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // grantResults must hold exactly one entry, so an interrupted request, which returns an
        // empty array, counts as denied.
        if (requestCode == PHONE_STATE_PERMISSION_REQUEST) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
                Toast.makeText(this, "Read Contacts permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Read Contacts permission denied", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (requestCode == LOCATION_PERMISSION_REQUEST) {
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission();
                    Toast.makeText(this, "Read Contacts permission granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Read Contacts permission denied", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == STORAGE_PERMISSION_REQUEST) {
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestAccountsPermission();
                    Toast.makeText(this, "Read Contacts permission granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Read Contacts permission denied", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == ACCOUNTS_PERMISSION_REQUEST) {
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(this, "Read Contacts permission granted", Toast.LENGTH_SHORT).show();

                    // Restarting this activity runs onCreate again with every permission in place,
                    // so the chain passes straight through to accounts and stops there.
                    Intent i = new Intent(MainActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    Toast.makeText(this, "Read Contacts permission denied", Toast.LENGTH_SHORT).show();
                }
            }
            // Only codes other than phone state reach this superclass call.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connecting on each start is what triggers onConnected or onConnectionFailed.
        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a connected client is disconnected.
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }
}
