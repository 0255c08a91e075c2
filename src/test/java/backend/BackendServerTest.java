/*
 * Robolectric tests that start the main screen against the in-process backend server and check
 * what reaches the server and what comes back. Each test gives the telephony service a fresh
 * device id, so sign-up and recharge requests land on a new entry in BackendServer.users. The
 * tests then wait with Waits until the screen or the server shows the expected values.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardatix.Waits;
import com.gardatix.addsproject.AppState;
import com.gardatix.addsproject.MainActivity;
import com.gardatix.addsproject.RechargeFragment;
import com.gardatix.addsproject.RechargeTask;
import com.gardatix.clickr.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The app's tasks against the backend server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String uuid;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // nanoTime makes the id new for every test, so users stored by earlier tests in the static
        // map do not interfere.
        uuid = "device-" + System.nanoTime();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(uuid);
        // Seeds the saved name, email and gender that the sign-up reads and sends.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("name", "Ann").putString("email", "ann@example.com").putString("male", "female").commit();
    }

    @Test
    public void mainScreenSignsUpAndShowsTheWalletTotals() {
        BackendServer.User user = new BackendServer.User();
        user.credit = 12;
        user.walletAmount = 20;
        BackendServer.users.put(uuid, user);
        // With the feature unlocked, the sign-up source is expected to be Google.
        AppState.setFeatureUnlocked(true);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        Waits.until(() -> "12".equals(MainActivity.creditView.getText().toString()));
        assertEquals("20", MainActivity.walletView.getText().toString());
        assertEquals("12", AppState.getCredit());
        assertEquals("20", AppState.getWalletAmount());
        // While the star burst plays, its drawing view is a second child of the content; three
        // seconds of idling let it finish and remove that view.
        assertEquals("the star burst plays over the content", 2, content.getChildCount());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, content.getChildCount());
        Waits.until(() -> "Ann".equals(user.profile.get("username")));
        assertEquals("ann@example.com", user.profile.get("email"));
        assertEquals("female", user.profile.get("gender"));
        assertEquals("Google", user.profile.get("source"));
    }

    @Test
    public void rechargeTabRegistersTheDeviceAndRechargesFromTheCredit() {
        AppState.setFeatureUnlocked(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        Waits.until(() -> BackendServer.users.containsKey(uuid));
        RechargeFragment fragment = (RechargeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        RechargeFragment.mobileNumber = "9876543210";
        RechargeFragment.network = "AT";
        RechargeFragment.rechargeAmount = "10";
        RechargeFragment.rechargeUuid = uuid;

        // A credit of 15 minus a recharge of 10 leaves the 5 that the dialog and the credit view
        // must show.
        BackendServer.users.get(uuid).credit = 15;
        assertEquals("Recharge of Rs 10 for 9876543210 (AT) accepted. Credit left: Rs 5", recharge(fragment));
        Waits.until(() -> "5".equals(MainActivity.creditView.getText().toString()));
    }

    /**
     * Runs a recharge task, waits until it has finished, and returns the text of the dialog it
     * showed last.
     */
    private static String recharge(RechargeFragment fragment) {
        RechargeTask task = new RechargeTask(fragment);
        task.execute();
        Waits.finished(task);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView1)).getText().toString();
    }
}
