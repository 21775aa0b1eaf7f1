/*
 * Runs the app's own onCreate after putting SoLoader in test mode, which has to happen before
 * super.onCreate starts the libraries that load through it.
 */
package com.dravevel.android.base;

import com.facebook.soloader.SoLoader;

/**
 * The app as Robolectric hosts it: a JVM has no native library folder for Fresco's SoLoader to
 * scan, so SoLoader is told so before IApplication starts the libraries.
 */
public class HostIApplication extends IApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
