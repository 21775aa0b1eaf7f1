/*
 * Shows a short toast from any thread, with the application as its context.
 */
package com.dravevel.android.common;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dravevel.android.base.IApplication;

/**
 * Shows a short toast; a call from a worker thread is handed to the main thread.
 */
public class ShowToast {

    public static void showText(final String text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // On a worker thread, the call re-posts itself to the main looper and returns; the
            // re-posted call then passes the looper check.
            new Handler(Looper.getMainLooper()).post(() -> showText(text));
            return;
        }
        // The application context means the toast does not depend on an activity still being
        // alive.
        Toast.makeText(IApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
