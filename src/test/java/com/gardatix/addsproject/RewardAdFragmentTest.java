package com.gardatix.addsproject;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.gardatix.Waits;
import com.gardatix.clickr.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class RewardAdFragmentTest {
    private ActivityController<MainActivity> screen;
    private RewardAdFragment tab;

    /** Opens the main screen for a new device that has seen this many ads. */
    private void open(int seen) throws Exception {
        backend.BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId(UUID.randomUUID().toString());
        app.getSharedPreferences(app.getPackageName(), 0).edit().putInt("addseen", seen).commit();
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        tab = (RewardAdFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0");
    }

    private void load() {
        tab.loadAddButton.performClick();
        Waits.until(() -> tab.showAddButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.loadAddButton.getVisibility());
    }

    private void showAd() {
        tab.showAddButton.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String clock() {
        return "" + tab.oneText.getText() + tab.twoText.getText() + tab.threeText.getText()
                + tab.fourText.getText();
    }

    private static String credit() {
        return MainActivity.creditView.getText().toString();
    }

    @After
    public void reset() {
        AppLovinIncentivizedInterstitial.loadError = 0;
        AppLovinIncentivizedInterstitial.clicks = 0;
        RewardedVideo.clicks = 0;
    }

    @Test
    public void watchedAdIsCountedTimedRewardedAndEnds() throws Exception {
        open(3);
        AppState.millisLeft = 90500;
        load();
        showAd();
        assertEquals(4, tab.prefs.getInt("addseen", 0));
        assertEquals("4", MainActivity.addCountView.getText().toString());
        assertFalse(tab.loadAddButton.isShown());
        assertEquals("0130", clock());
        assertEquals(3, tab.adType);
        assertFalse(tab.applovinAd.isAdReadyToDisplay());
        Waits.until(() -> "2".equals(credit()));
        assertEquals("2", MainActivity.walletView.getText().toString());
        assertEquals("2", tab.prefs.getString("walletamount", null));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals(View.GONE, tab.timerLayout.getVisibility());
        assertTrue(tab.loadAddButton.isShown());
    }

    @Test
    public void appnextVungleAndAdmobTurnsAndTheAppnextClickSyncedOnReturn() throws Exception {
        open(4);
        AppState.millisLeft = 0;
        RewardedVideo.clicks = 1;
        load();
        showAd();
        assertFalse(tab.appnextRewardedVideo.isAdLoaded());
        RewardedVideo shown = tab.appnextRewardedVideo;
        tab.showAddButton.performClick(); // none loaded: only asks for a new one
        assertNotSame(shown, tab.appnextRewardedVideo);
        Waits.until(tab.appnextRewardedVideo::isAdLoaded);
        assertTrue(tab.rewardReady);
        screen.pause().resume();
        assertFalse(tab.rewardReady);
        Waits.until(() -> "3".equals(credit()));

        load();
        assertEquals(1, tab.adType);
        showAd();
        assertFalse(tab.vunglePub.isAdPlayable());
        load();
        assertEquals(2, tab.adType);
        showAd();
        assertFalse(tab.admobRewardedAd.isLoaded());
    }

    @Test
    public void failedApplovinLoadFallsBackToAdmob() throws Exception {
        open(3);
        AppLovinIncentivizedInterstitial.loadError = 204;
        load();
        assertEquals(0, tab.adType);
        assertTrue(tab.admobSelected);
        showAd();
        assertFalse(tab.admobRewardedAd.isLoaded());
    }

    @Test
    public void applovinClicksSyncOncePerLoad() throws Exception {
        open(3);
        AppState.millisLeft = 0;
        AppLovinIncentivizedInterstitial.clicks = 2;
        load();
        showAd();
        // click 3 then watch 2; a second synced click would pass 6 and never show 5
        Waits.until(() -> "5".equals(credit()));
        MainActivity.addSeenCount = 3;
        load();
        showAd();
        Waits.until(() -> "10".equals(credit()));
    }

    @Test
    public void countdownShowsMinutesAndSeconds() throws Exception {
        open(0);
        AdCountdownTimer timer = new AdCountdownTimer(tab, 0, 1000);
        timer.onTick(605000);
        assertEquals("1005", clock());
        timer.onTick(5000);
        assertEquals("0005", clock());
        assertEquals(5, tab.pendingCount);
    }
}
