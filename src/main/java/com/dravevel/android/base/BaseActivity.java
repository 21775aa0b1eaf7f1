/*
 * Base class of the screens. Both onCreate and onResume record the activity in
 * IApplication.mActivity, so the screen in front is always the shared one. loading and dismiss
 * share one AlertDialog per activity, built on first use. The other methods are shortcuts for
 * starting screens and hiding the keyboard.
 */
package com.dravevel.android.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dravevel.android.common.ShowDialog;

/**
 * Base of the app's screens: keeps IApplication.mActivity current, shows and hides the loading
 * dialog, and opens other screens.
 */
public class BaseActivity extends AppCompatActivity {

    protected AlertDialog alertDialog;

    protected RequestManager glideManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set again in onResume, because returning to a screen on the back stack does not
        // run onCreate.
        IApplication.mActivity = this;
        // The Glide request manager is tied to this activity's lifecycle and is there for
        // subclasses to use.
        glideManager = Glide.with(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IApplication.mActivity = this;
    }

    public void loading() {
        // The dialog is built on the first call and reused after that, so repeated calls show the
        // same dialog instead of stacking new ones.
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog(this, "数据加载中").create();
        }
        alertDialog.show();
    }

    public void dismiss() {
        // This does nothing if loading was never called.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public void goToOtherClass(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void goToOtherClass(Intent intent) {
        startActivity(intent);
    }

    /** Hides the soft keyboard of the focused view. */
    public void disMissKeyBorad() {
        View view = getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
