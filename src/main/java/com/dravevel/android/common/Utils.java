/*
 * Static helpers that keep no state between calls, except txt2Voice, which always writes to the
 * same cache file. getDouble relies on isnotNull to turn a missing value into "0.00" before it
 * parses anything.
 */
package com.dravevel.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.WindowManager;

import com.dravevel.android.Config;
import com.qq.wx.voice.synthesizer.TextSenderResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * Small static helpers shared by the screens: empty checks, dp/px conversion, image URLs,
 * network state, phone numbers, money text, robot speech and opening other screens.
 */
public class Utils {

    /** False for null, for blank text and for the text "null" (as org.json gives for a JSON null). */
    public static boolean isnotNull(Object obj) {
        // The blank test trims but the "null" test does not, so the text " null " with spaces
        // counts as set: its trimmed form "null" is not empty, and " null " does not equal "null".
        return obj != null && !"".equals(obj.toString().trim()) && !"null".equals(obj.toString());
    }

    /**
     * Multiplies by the density and adds 0.5 before the int cast, which rounds to the nearest
     * pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding: 28px at density 2.75 is 10.18, and adding 0.5 then
     * casting gives 10.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /** A full image URL: an http(s) URL is kept, a server-relative path is put after Config.BASEURL. */
    public static String fullImageUrl(String url) {
        // Any text starting with "http" passes through, so "https" does too. A null url throws
        // NullPointerException here.
        if (url.startsWith("http")) {
            return url;
        }
        // A slash is added only when the path lacks one, so "img/a.jpg" and "/img/a.jpg" both
        // become BASEURL + "/img/a.jpg". If BASEURL itself ended in a slash, the result would hold
        // two.
        return Config.BASEURL + (url.startsWith("/") ? "" : "/") + url;
    }

    /** Whether the device has a connected network. */
    public static boolean gethaveNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() gives null when no network is active, hence the null check before
        // isConnected().
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the text is a mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static void goToOtherClass(Context context, Class<?> cls) {
        // No intent flags are added, and starting a screen from a non-Activity context requires
        // FLAG_ACTIVITY_NEW_TASK, so pass an Activity here.
        context.startActivity(new Intent(context, cls));
    }

    public static void goToOtherClass(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /** An amount as money text with two decimals, e.g. 12.5 gives "12.50"; no amount gives "0.00". */
    public static String getDouble(Object value) {
        if (!isnotNull(value)) {
            return "0.00";
        }
        // DecimalFormat instances are not thread-safe, so a new one per call keeps this usable
        // from any thread. Text that is not a number makes parseDouble throw
        // NumberFormatException. Rounding is DecimalFormat's default HALF_EVEN, so 0.125 gives
        // "0.12".
        return new DecimalFormat("0.00").format(Double.parseDouble(value.toString().trim()));
    }

    /** An address tidied for the navigation screen: line breaks and surrounding blanks removed. */
    public static String tr(String text) {
        // Breaks and tabs are removed, not turned into spaces, so "Main St\nNo. 5" becomes "Main
        // StNo. 5".
        return text.replaceAll("[\\r\\n\\t]", "").trim();
    }

    /** Text for the speech synthesizer: any HTML markup is dropped, leaving what a reader sees. */
    public static String robotsay(String text) {
        return Html.fromHtml(text).toString().trim();
    }

    /**
     * Writes the synthesised speech (a WAV file's bytes) to the app's cache folder and returns the
     * file's path, for the player. Each call overwrites the previous speech.
     */
    public static String txt2Voice(Context context, TextSenderResult result) {
        File file = new File(context.getCacheDir(), "robot_voice.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(result.voice);
        } catch (IOException e) {
            // On a write failure the error is only printed and the path is still returned, so the
            // file there may be missing, partial or hold the previous speech.
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /** Opens the screen of target's class from ac, with the bundle as extras. */
    public static void startActivity(Activity ac, Activity target, Bundle bundle) {
        Intent intent = new Intent(ac, target.getClass());
        intent.putExtras(bundle);
        ac.startActivity(intent);
    }

    /** Dims (alpha below 1) or restores (alpha 1) the activity's window behind a popup. */
    public static void windowBackGround(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
