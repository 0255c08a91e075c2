package com.gardatix.clickr;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.telephony.TelephonyManager;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.gardatix.Waits;
import com.gardatix.addsproject.AppState;
import com.google.android.gms.common.api.*;
import com.google.android.gms.plus.model.people.Person;

import java.io.FileReader;
import java.util.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    static final String MAIN = com.gardatix.addsproject.MainActivity.class.getName();
    final android.app.Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        shadowOf((TelephonyManager) app.getSystemService("phone")).setDeviceId(UUID.randomUUID().toString());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2})};
        AppState.setFeatureUnlocked(false);
        GoogleApiClient.setAccount("ann@example.com", new Person("Ann", "pic?sz=50", "page"));
    }

    @After
    public void signOut() {
        AccessToken.setCurrentAccessToken(null);
        GoogleApiClient.setServicesMissing(false);
        GoogleApiClient.setAccount(null, null);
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
    public void opensWithButtonsUnlessLoggedIn() throws Exception {
        AppState.setAppLink(null);
        AppState.setShareText(null);
        MainActivity a = open();
        assertTrue(a.findViewById(R.id.btn_sign_in).isShown() && a.findViewById(R.id.login_button).isShown());
        assertEquals("DKYj4oVfLHXIQq0wL+gg5BtNGX0=\n", ShadowLog.getLogsForTag("KeyHash:").get(0).msg);
        Waits.until(() -> a.profileReady);
        Properties texts = new Properties();
        texts.load(new FileReader("stubs/backend/texts.properties"));
        assertEquals(texts.getProperty("applink") + texts.getProperty("sharetext"), AppState.getAppLink() + AppState.getShareText());

        AccessToken.setCurrentAccessToken(new AccessToken(new JSONObject()));
        MainActivity b = open();
        assertFalse(b.findViewById(R.id.btn_sign_in).isShown() || b.findViewById(R.id.login_button).isShown());
    }

    @Test
    public void permissionChain() {
        MainActivity a = open();
        for (String p : new String[]{READ_PHONE_STATE, ACCESS_COARSE_LOCATION, WRITE_EXTERNAL_STORAGE, GET_ACCOUNTS}) {
            ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            assertEquals(p, r.requestedPermissions[0]);
            shadowOf(app).grantPermissions(p);
            a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{0});
        }
        assertEquals(MainActivity.class.getName(), lastStarted());
        shadowOf(app).denyPermissions(ACCESS_COARSE_LOCATION);
        assertEquals(ACCESS_COARSE_LOCATION, shadowOf(open()).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).denyPermissions(READ_PHONE_STATE);
        MainActivity b = open();
        ShadowActivity.PermissionsRequest r = shadowOf(b).getLastRequestedPermission();
        b.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{-1});
        assertEquals("Read Contacts permission denied", ShadowToast.getTextOfLatestToast());
        assertSame(r, shadowOf(b).getLastRequestedPermission());
    }

    @Test
    public void googleSignInThroughTheResolutionOrTheErrorDialog() {
        MainActivity a = open();
        Waits.until(() -> a.profileReady && shadowOf(a).getNextStartedActivityForResult() != null);
        a.findViewById(R.id.btn_sign_in).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        Activity consent = Robolectric.buildActivity(ConsentActivity.class, r.intent).setup().get();
        shadowOf(a).receiveResult(r.intent, shadowOf(consent).getResultCode(), null);
        Waits.until(a::isFinishing);
        assertEquals("Ann|ann@example.com|pic?sz=50|", saved("name", "email", "profilepict"));
        assertTrue(AppState.isFeatureUnlocked());
        assertEquals(MAIN, lastStarted());

        GoogleApiClient.setServicesMissing(true);
        open();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void profileFetchedBeforeTheSignUpAnswer() {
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
        FacebookSdk.setAccount(new JSONObject(account));
        a.findViewById(R.id.login_button).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Waits.until(() -> prefs.contains("birthday"));
    }

    @Test
    public void facebookSignIn() throws Exception {
        MainActivity a = open();
        String bo = "{name:'Bo',email:'bo@x',gender:'male',birthday:'1/2/90'";
        facebookLogin(a, bo + ",location:{name:'Pune'}}");
        assertEquals("Bo|bo@x|male|1/2/90|Pune|", saved("name", "email", "male", "birthday", "location"));
        assertEquals(MAIN, lastStarted());

        prefs.edit().clear().commit();
        facebookLogin(a, bo + "}");
        assertEquals("Bo|bo@x|male|1/2/90|null|", saved("name", "email", "male", "birthday", "location"));
    }
}
