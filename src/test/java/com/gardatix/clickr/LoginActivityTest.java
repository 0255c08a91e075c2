package com.gardatix.clickr;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.telephony.TelephonyManager;

import com.facebook.AccessToken;
import com.facebook.aa;
import com.gardatix.Waits;
import com.gardatix.addsproject.AppState;
import com.google.android.gms.common.api.ConsentActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    static final String MAIN = com.gardatix.addsproject.MainActivity.class.getName();
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        shadowOf((TelephonyManager) app.getSystemService("phone")).setDeviceId(UUID.randomUUID().toString());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2})};
        AppState.setFeatureUnlocked(false);
        GoogleApiClient.setAccount("ann@example.com", new Person("Ann", "http://img.example/ann?sz=50", "http://plus.example/ann"));
    }

    @After
    public void signOut() {
        AccessToken.a(null);
        GoogleApiClient.setServicesMissing(false);
    }

    static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    String lastStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    String saved(String... keys) {
        String s = "";
        for (String k : keys) {
            s += prefs.getString(k, null) + "|";
        }
        return s;
    }

    @Test
    public void opensWithButtonsUnlessLoggedInAndTakesTheServerTexts() throws Exception {
        AppState.setAppLink(null);
        AppState.setShareText(null);
        MainActivity a = open();
        assertTrue(a.findViewById(R.id.btn_sign_in).isShown() && a.findViewById(R.id.login_button).isShown());
        assertEquals("DKYj4oVfLHXIQq0wL+gg5BtNGX0=\n", ShadowLog.getLogsForTag("KeyHash:").get(0).msg);
        Waits.until(() -> a.profileReady);
        Properties texts = new Properties();
        texts.load(new FileReader("stubs/backend/texts.properties"));
        assertEquals(texts.getProperty("applink") + texts.getProperty("sharetext"), AppState.getAppLink() + AppState.getShareText());

        AccessToken.a(new AccessToken(new JSONObject()));
        MainActivity b = open();
        assertFalse(b.findViewById(R.id.btn_sign_in).isShown() || b.findViewById(R.id.login_button).isShown());
    }

    @Test
    public void permissionsChainGrantByGrantAndADenialEndsIt() {
        MainActivity a = open();
        for (String p : new String[]{READ_PHONE_STATE, ACCESS_COARSE_LOCATION, WRITE_EXTERNAL_STORAGE, GET_ACCOUNTS}) {
            PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            assertEquals(p, r.requestedPermissions[0]);
            shadowOf(app).grantPermissions(p);
            a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{0});
        }
        assertEquals(MainActivity.class.getName(), lastStarted());

        shadowOf(app).denyPermissions(READ_PHONE_STATE);
        MainActivity b = open();
        PermissionsRequest r = shadowOf(b).getLastRequestedPermission();
        b.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{-1});
        assertEquals("Read Contacts permission denied", ShadowToast.getTextOfLatestToast());
        assertSame(r, shadowOf(b).getLastRequestedPermission());
    }

    @Test
    public void googleSignInThroughTheResolutionOrTheErrorDialog() {
        MainActivity a = open();
        Waits.until(() -> a.profileReady && shadowOf(a).getNextStartedActivityForResult() != null);
        a.findViewById(R.id.btn_sign_in).performClick();
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        Activity consent = Robolectric.buildActivity(ConsentActivity.class, r.intent).setup().get();
        shadowOf(a).receiveResult(r.intent, shadowOf(consent).getResultCode(), null);
        Waits.until(a::isFinishing);
        assertEquals("Ann|ann@example.com|http://img.example/ann?sz=50|", saved("name", "email", "profilepict"));
        assertTrue(AppState.isFeatureUnlocked());
        assertEquals(MAIN, lastStarted());

        GoogleApiClient.setServicesMissing(true);
        open();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void profileFetchedBeforeTheSignUpAnswerWaitsForIt() {
        Robolectric.buildActivity(ConsentActivity.class).setup();
        List<Runnable> signUp = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(signUp::add);
        MainActivity a = open();
        assertTrue(a.profileFetched && !a.isFinishing());
        signUp.get(0).run();
        Waits.until(a::isFinishing);
        assertEquals(MAIN, lastStarted());
    }

    void facebookLogin(MainActivity a, String account) throws Exception {
        aa.setAccount(new JSONObject(account));
        a.findViewById(R.id.login_button).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Waits.until(() -> prefs.contains("birthday"));
    }

    @Test
    public void facebookSignInSavesTheGraphFieldsAndOpensTheMainScreen() throws Exception {
        MainActivity a = open();
        String bo = "{id:'7',name:'Bo',email:'bo@example.com',gender:'male',birthday:'01/02/1990'";
        facebookLogin(a, bo + ",location:{id:'9',name:'Pune'}}");
        assertEquals("Bo|bo@example.com|male|01/02/1990|Pune|", saved("name", "email", "male", "birthday", "location"));
        assertEquals(MAIN, lastStarted());

        prefs.edit().clear().commit();
        facebookLogin(a, bo + "}");
        assertEquals("Bo|bo@example.com|male|01/02/1990|null|", saved("name", "email", "male", "birthday", "location"));
    }
}
