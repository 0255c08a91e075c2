package com.gardatix.addsproject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.facebook.AccessToken;
import com.gardatix.Waits;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainProfileTest {
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
    final String uuid = UUID.randomUUID().toString();
    final String photo = Uri.fromFile(new File("src/main/res/drawable/profie.png")).toString();

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        shadowOf((TelephonyManager) app.getSystemService("phone")).setDeviceId(uuid);
    }

    @After
    public void signOut() {
        AccessToken.a(null);
    }

    /** The user name the server holds for the uuid, or null. */
    String signedUp() {
        try {
            Object user = field(backend.BackendServer.class, null, "users").get(uuid);
            return user == null ? null : (String) field(user.getClass(), user, "profile").get("username");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Map<?, ?> field(Class<?> c, Object o, String name) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return (Map<?, ?>) f.get(o);
    }

    @Test
    public void facebookProfileArrivingLaterFillsTheHeaderAndSignsUp() throws Exception {
        AppState.setFeatureUnlocked(false);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        JSONObject bo = new JSONObject("{id:'7',name:'Bo',email:'bo@example.com',gender:'male'}").put("picture", photo);
        AccessToken.a(new AccessToken(bo));
        Waits.until(() -> a.profileImage.getDrawable() != null);
        Waits.until(() -> "Bo".equals(signedUp()));
        assertEquals("Bo|location|bo@example.com|male", a.usernameView.getText() + "|" + a.locationView.getText()
                + "|" + prefs.getString("email", null) + "|" + prefs.getString("male", null));

        AccessToken.a(new AccessToken(bo.put("name", "Cy").put("location", new JSONObject("{name:'Pune'}"))));
        Waits.until(() -> "Cy".equals(signedUp()));
        assertEquals("Cy|Pune|Pune", a.usernameView.getText() + "|" + a.locationView.getText() + "|" + prefs.getString("location", null));
    }

    @Test
    public void googleUserGetsTheSavedPhoto() {
        AppState.setFeatureUnlocked(true);
        prefs.edit().putString("profilepict", photo).commit();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.until(() -> a.profileImage.getDrawable() != null);
    }
}
