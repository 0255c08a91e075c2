// Stand-in for AppLovin's ad: a plain replacement that lets the app run; it is
// not the real SDK.
package com.applovin.sdk;

/** One loaded ad, handed to every listener of its load and show. */
public class AppLovinAd {
}
