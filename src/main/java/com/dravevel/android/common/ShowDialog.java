/*
 * Builds the app's plain dialogs with AlertDialog.Builder.
 */
package com.dravevel.android.common;

import android.app.AlertDialog;
import android.content.Context;

import com.dravevel.android.helps_gdmap.CompleteFuncData;

public class ShowDialog {

    /** A dialog builder that shows msg, as used for the loading dialog. */
    public static AlertDialog.Builder getDialog(Context context, String msg) {
        // Returns the builder and not a dialog, so the caller decides when to create it;
        // BaseActivity.loading creates it once and reuses it.
        return new AlertDialog.Builder(context).setMessage(msg);
    }

    /** A confirm dialog: OK calls back "1", cancel "0". */
    public static void showDialog(Context context, String title, String msg, final CompleteFuncData cb) {
        // Each button calls back before the dialog closes. Closing it any other way, such as the
        // back key, calls nothing back.
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> cb.success("1"))
                .setNegativeButton("取消", (dialog, which) -> cb.success("0"))
                .show();
    }
}
