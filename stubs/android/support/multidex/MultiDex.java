// Stand-in for the support library's MultiDex: a plain replacement that lets the app run; it is not
// the real library. On a runtime with native multidex (API 21 and up, and this host's JVM) every
// class is already on the class path, so installing has nothing to do.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
