/*
 * Robolectric tests of how the main screen fills its profile views and signs up. One covers a
 * Facebook user whose profile arrives through access tokens set after start-up, the other a Google
 * user with a saved photo. Each test uses a random device id and the backend server, and signedUp
 * reads back the name the server stored for that id.
 */
package com.gardatix.addsproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.facebook.AccessToken;
import com.gardatix.Waits;

import java.util.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainProfileTest {
    final android.app.Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
    final String uuid = UUID.randomUUID().toString();
    /**
     * A file URL for a drawable in the source tree, resolved from the working directory, so these
     * tests expect to run from the project root.
     */
    final String photo = "file://" + new java.io.File("src/main/res/drawable/profie.png").getAbsolutePath();

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        shadowOf((TelephonyManager) app.getSystemService("phone")).setDeviceId(uuid);
    }

    @After
    public void signOut() {
        // Clearing the token keeps one test's Facebook sign-in from carrying over into the next.
        AccessToken.setCurrentAccessToken(null);
    }

    /** The name the server holds for the uuid. */
    String signedUp() {
        backend.BackendServer.User user = backend.BackendServer.users.get(uuid);
        return user == null ? null : user.profile.get("username");
    }

    @Test
    public void facebookProfileArrivingLater() throws Exception {
        AppState.setFeatureUnlocked(false);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // org.json accepts the single quotes and unquoted keys used here.
        JSONObject bo = new JSONObject("{name:'Bo',email:'bo@x',gender:'male'}").put("picture", photo);
        AccessToken.setCurrentAccessToken(new AccessToken(bo));
        Waits.until(() -> a.profileImage.getDrawable() != null && "Bo".equals(signedUp()));
        // With no location in the profile, the location view shows the text "location"; the email
        // and gender are saved under the email and male keys.
        assertEquals("Bo|location|bo@x|male", a.usernameView.getText() + "|" + a.locationView.getText()
                + "|" + prefs.getString("email", null) + "|" + prefs.getString("male", null));

        // put changes bo itself, so from here on bo holds the name Cy and the Pune location.
        AccessToken.setCurrentAccessToken(new AccessToken(bo.put("name", "Cy").put("location", new JSONObject("{name:'Pune'}"))));
        Waits.until(() -> "Cy".equals(signedUp()));
        assertEquals("Cy|Pune|Pune", a.usernameView.getText() + "|" + a.locationView.getText() + "|" + prefs.getString("location", null));

        AccessToken.setCurrentAccessToken(new AccessToken(new JSONObject("{name:'Di',gender:'female'}").put("picture", photo)));
        Waits.until(() -> "Di".equals(signedUp()));

        // Setting a token and then clearing it, followed by one idle, only has to pass without
        // throwing.
        AccessToken.setCurrentAccessToken(new AccessToken(bo));
        AccessToken.setCurrentAccessToken(null);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void googleUserGetsTheSavedPhoto() {
        AppState.setFeatureUnlocked(true);
        prefs.edit().putString("profilepict", photo).putBoolean("ratebool", false).commit();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ratebool starts false and the test waits for the screen to set it; the saved signup
        // answer must then start with a welcome message.
        Waits.until(() -> a.profileImage.getDrawable() != null && prefs.getBoolean("ratebool", false));
        assertTrue(prefs.getString("signup", "").startsWith("{\"message\":\"Welcome"));
    }
}
