/*
 * Installs MultiDex while the base context is attached, before other application code runs, so
 * that classes in secondary dex files can load on older Android versions.
 */
package com.gardatix.clickr;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class YourParentApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
