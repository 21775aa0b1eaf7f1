/*
 * Shows the activity_look_info layout and does nothing else, binding no views and reading no
 * extras.
 */
package com.dravevel.android.ui.mine.society;

import android.os.Bundle;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.common.hubei.R;

public class LookInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_info);
    }
}
