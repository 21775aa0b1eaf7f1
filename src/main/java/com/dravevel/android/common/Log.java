/*
 * Writes error-level messages to logcat under one fixed tag.
 */
package com.dravevel.android.common;

/**
 * The app's log, under one tag.
 */
public class Log {

    private static final String TAG = "dravevel";

    public static void e(String msg) {
        // String.valueOf turns a null message into the text "null".
        android.util.Log.e(TAG, String.valueOf(msg));
    }
}
