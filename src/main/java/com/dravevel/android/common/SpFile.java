/*
 * Static read and write helpers over one private SharedPreferences file, which is reached through
 * the application instance on every call.
 */
package com.dravevel.android.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravevel.android.base.IApplication;

/**
 * The app's stored settings and login state, in the shared preferences file Constant.FILE_NAME.
 */
public class SpFile {

    private static SharedPreferences sp() {
        // This needs IApplication.onCreate to have run, because getInstance is null before that.
        return IApplication.getInstance().getSharedPreferences(Constant.FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when the key is absent. */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply returns at once and writes to disk in the background, and a read made straight
        // after already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    /** The stored flag, or false when the key is absent. */
    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
