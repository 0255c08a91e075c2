// Stand-in for AppLovin's ad (short name a_2): a plain replacement that lets the app run; it is
// not the real SDK.
package com.applovin.b;

/** One loaded ad, handed to every listener of its load and show. */
public class a_2 {
}
