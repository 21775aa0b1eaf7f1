/*
 * Static helpers with no state of their own; href2Page depends on MainActivity.mainActivity having
 * been set.
 */
package com.example.cswhttext;

import android.content.Intent;
import android.os.Bundle;

import com.dravevel.android.Config;

/**
 * Helpers of the web demo's bridge: empty checks, image addresses and opening a screen from the
 * demo's main screen.
 */
public class Utils {

    /** False for null, blank text and the text "null". */
    public static boolean isnotNull(String text) {
        // Only the blank check trims: "  " and "null" give false, but " null " gives true.
        return text != null && !text.trim().isEmpty() && !"null".equals(text);
    }

    /** A server-relative image path as a full address on Config.BASEURL. */
    public static String getImageHttpUrl(String path) {
        // Puts exactly one slash between BASEURL and the path: "img/a.png" and "/img/a.png" both
        // become BASEURL + "/img/a.png". A null path throws NullPointerException.
        return Config.BASEURL + (path.startsWith("/") ? "" : "/") + path;
    }

    /** Opens the screen from MainActivity.mainActivity with the bundle as its extras. */
    public static void href2Page(Class<?> cls, Bundle bundle) {
        // Starting from the stored MainActivity lets code without its own context open screens.
        Intent intent = new Intent(MainActivity.mainActivity, cls);
        intent.putExtras(bundle);
        MainActivity.mainActivity.startActivity(intent);
    }
}
