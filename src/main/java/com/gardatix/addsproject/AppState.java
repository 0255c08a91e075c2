/*
 * Holds app-wide settings and counters in static fields, so every screen, task and timer in the
 * process reads and writes one shared copy without passing objects around. Most fields have a
 * static setter and getter that only assign or return the value. Some fields, such as secondsLeft,
 * millisLeft and timerFinished, are written directly by other classes. Values last only as long as
 * the process, since nothing in this class saves or loads them.
 */
package com.gardatix.addsproject;

import android.net.Uri;

public class AppState {

    public static int adLimit;
    public static String appLink;
    /**
     * Whole seconds left on the running countdown, set on each tick by ServiceCountdownTimer as
     * millisLeft / 1000 with the remainder dropped, so 4999 ms left gives 4.
     */
    public static int secondsLeft;
    public static int adCount;
    public static boolean rewardsActive;
    public static boolean showAds;
    public static boolean showInterstitial;
    public static boolean showBanner;
    public static boolean showVideo;
    public static String offerId;
    public static Uri targetUri;
    public static String extraInfo;
    public static String rechargeInfo;
    /**
     * Wallet totals are kept as the server's strings, unparsed; the wallet tasks set both only
     * after a reply that carried both keys.
     */
    public static String walletAmount;
    public static String credit;
    public static String shareText;
    public static boolean featureUnlocked;
    /**
     * Stays 0 until the countdown's first tick stores the remaining milliseconds.
     */
    public static long millisLeft = 0;
    /**
     * Set true when the countdown finishes and back to false on every tick, so it reads false
     * while a countdown is running.
     */
    public static Boolean timerFinished = false;




    /**
     * Both start at zero, and no method in this class changes them.
     */
    public static int sessionCount = 0;
    public static int retryCount = 0;

    public static void setAdCount(int adCount) {
        AppState.adCount = adCount;
    }

    public static void setTargetUri(Uri targetUri) {
        AppState.targetUri = targetUri;
    }

    public static void setAppLink(String appLink) {
        AppState.appLink = appLink;
    }

    public static void setRewardsActive(boolean rewardsActive) {
        AppState.rewardsActive = rewardsActive;
    }

    public static boolean getRewardsActive() {
        return rewardsActive;
    }

    public static String getAppLink(){
        return appLink;
    }

    public static void setAdLimit(int adLimit) {
        AppState.adLimit = adLimit;
    }

    public static void setShareText(String shareText) {
        AppState.shareText = shareText;
    }

    public static void setFeatureUnlocked(boolean featureUnlocked) {
        AppState.featureUnlocked = featureUnlocked;
    }

    public static String getShareText() {
        return shareText;
    }

    public static void setRechargeInfo(String rechargeInfo) {
        AppState.rechargeInfo = rechargeInfo;
    }

    public static void setShowAds(boolean showAds) {
        AppState.showAds = showAds;
    }

    public static void setExtraInfo(String extraInfo) {
        AppState.extraInfo = extraInfo;
    }

    public static void setShowBanner(boolean showBanner) {
        AppState.showBanner = showBanner;
    }

    public static boolean isFeatureUnlocked() {
        return featureUnlocked;
    }

    public static int getAdCount() {
        return adCount;
    }

    public static void setOfferId(String offerId) {
        AppState.offerId = offerId;
    }

    public static void setShowInterstitial(boolean showInterstitial) {
        AppState.showInterstitial = showInterstitial;
    }

    public static int getAdLimit() {
        return adLimit;
    }

    public static void setWalletAmount(String walletAmount) {
        AppState.walletAmount = walletAmount;
    }

    public static void setShowVideo(boolean showVideo) {
        AppState.showVideo = showVideo;
    }

    public static String getRechargeInfo() {
        return rechargeInfo;
    }

    public static void setCredit(String credit) {
        AppState.credit = credit;
    }

    public static String getExtraInfo() {
        return extraInfo;
    }

    public static String getOfferId() {
        return offerId;
    }

    public static boolean isShowAds() {
        return showAds;
    }

    public static boolean isShowBanner() {
        return showBanner;
    }

    public static boolean isShowInterstitial() {
        return showInterstitial;
    }

    public static boolean isShowVideo() {
        return showVideo;
    }

    public static String getWalletAmount() {
        return walletAmount;
    }

    public static String getCredit() {
        return credit;
    }
}
