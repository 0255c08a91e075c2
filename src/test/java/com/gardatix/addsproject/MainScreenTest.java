package com.gardatix.addsproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardatix.Waits;
import com.gardatix.clickr.R;
import com.gardatix.clickr.YourParentApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static Application app;
    static SharedPreferences prefs;
    static String uuid;

    @Before
    public void signedIn() throws Exception {
        backend.BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getPackageName(), 0);
        prefs.edit().clear().putString("name", "Asha").putString("email", "asha@example.com").commit();
        shadowOf((TelephonyManager) app.getSystemService("phone")).setDeviceId(uuid = UUID.randomUUID().toString());
        AppState.setFeatureUnlocked(true);
        AppState.setAppLink("<b>About</b> it");
        AppState.setShareText("<i>Join</i> me");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps tab i and answers the page it shows. */
    static View tab(MainActivity a, int i) {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(i).performClick();
        ShadowLooper.idleMainLooper();
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
    }

    @Test
    public void opensWithSavedHeaderServiceAndTabs() {
        assertTrue(app instanceof YourParentApplication);
        prefs.edit().putString("credit", "12").putString("walletamount", "30").putInt("addseen", 4).commit();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity a = c.get();
        View v = a.getWindow().getDecorView();
        assertEquals("Asha|asha@example.com|12|30|4", text(v, R.id.username) + "|" + text(v, R.id.location) + "|"
                + text(v, R.id.earnings) + "|" + text(v, R.id.tottalearnings) + "|" + text(v, R.id.addnum));
        assertEquals(uuid, prefs.getString("uuid", null));
        assertEquals(Serviceee.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        c.start().postCreate(null).resume().visible();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.append(((TextView) tabs.getChildAt(i)).getText()).append('|');
        }
        assertEquals("Clickr|Recharge|Share & Earn|Support Us|About US|FAQ|", titles.toString());
        tab(a, 4);
        assertEquals(4, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(tabs.getChildAt(4).isSelected() && !tabs.getChildAt(0).isSelected());
    }

    @Test
    public void serviceCountsDownAndSavesWhenTaskRemoved() {
        prefs.edit().putLong("second", 30).commit();
        ServiceController<Serviceee> s = Robolectric.buildService(Serviceee.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(20, AppState.secondsLeft);
        AppState.setCredit("7");
        AppState.setWalletAmount("9");
        s.get().onTaskRemoved(null);
        assertEquals("20|7|9", prefs.getLong("second", 0) + "|" + prefs.getString("credit", null) + "|"
                + prefs.getString("walletamount", null));
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        assertTrue(AppState.timerFinished);
        prefs.edit().remove("second").commit();
        Robolectric.buildService(Serviceee.class).create().startCommand(0, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(120, AppState.secondsLeft);
    }

    @Test
    public void shareSupportAboutAndFaqTabs() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(a, 2).findViewById(R.id.rechargenow).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + "|" + Intent.ACTION_SEND + "|text/plain|Join me",
                chooser.getAction() + "|" + share.getAction() + "|" + share.getType() + "|"
                        + share.getStringExtra(Intent.EXTRA_TEXT));
        tab(a, 3).findViewById(R.id.rechargenow).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.gardatix.clickr",
                shadowOf(a).getNextStartedActivity().getDataString());
        assertEquals("About it", text(tab(a, 4), R.id.mobiletext));
        assertEquals("Join me", text(tab(a, 5), R.id.mobiletext));
    }

    static String recharge(View page, String number, String amount) {
        ((TextView) page.findViewById(R.id.editText2)).setText(number);
        ((TextView) page.findViewById(R.id.editText3)).setText(amount);
        page.findViewById(R.id.rechargenow).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void operatorWheelChecksRateUsAndRecharge() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        View page = tab(a, 1);
        RechargeFragment f = (RechargeFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        assertEquals("Please Select Network Provider", recharge(page, "9876543210", "50"));
        page.findViewById(R.id.editText1).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup wheel = (ViewGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.wheel_view_wv);
        ViewGroup rows = (ViewGroup) wheel.getChildAt(0);
        rows.getChildAt(2).performClick();
        assertEquals("AirTel|AT", text(page, R.id.editText1) + "|" + f.networkCode);
        wheel.scrollTo(0, rows.getChildAt(9).getTop());
        assertEquals("Vodafone|VD", text(page, R.id.editText1) + "|" + f.networkCode);
        assertEquals("Please Enter Valid Number", recharge(page, "98765", "50"));
        assertEquals("Please Enter An Amount between 10-9999", recharge(page, "9876543210", "5"));
        recharge(page, "9876543210", "50");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://play.google.com/store/apps/details?id=com.gardatix.clickr",
                shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(!prefs.getBoolean("ratebool", true));
        prefs.edit().putBoolean("ratebool", true).commit();
        recharge(page, "9876543210", "50");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Waits.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.textView1) != null);
        assertEquals("Not enough credit: Rs 50 asked, Rs 0 available",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textView1));

        List<Runnable> inFlight = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(inFlight::add);
        recharge(page, "9876543210", "50");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        c.pause().stop().destroy();
        inFlight.get(0).run();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
