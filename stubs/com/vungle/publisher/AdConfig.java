// Stand-in for Vungle's ad play settings: a plain replacement that lets the app run; it is not
// the real SDK.
package com.vungle.publisher;

public class AdConfig {
    boolean incentivized;

    public void setIncentivized(boolean incentivized) {
        this.incentivized = incentivized;
    }
}
