/*
 * A Dialog subclass that adds nothing beyond its own type.
 */
package com.dravevel.android.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's plain dialog.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }
}
