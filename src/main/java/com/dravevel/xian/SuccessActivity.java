/*
 * Shows the result message passed in the "msg" extra. On confirm it either opens the login screen
 * or only closes, depending on the "type" extra. onCreate must bind the views before initView
 * writes to successMsg.
 */
package com.dravevel.xian;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.common.hubei.R;

public class SuccessActivity extends BaseActivity {

    @Bind(R.id.success_msg)
    TextView successMsg;
    @Bind(R.id.success_sure)
    TextView successSure;

    private String msg = "";
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successx);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        msg = getIntent().getStringExtra("msg");
        // A missing extra gives 0; the binding path in ResetPewActivity sends 2.
        type = getIntent().getIntExtra("type", 0);
        successMsg.setText(msg);
    }

    @OnClick(R.id.success_sure)
    public void onClick() {
        // Example: type 0 or 1 opens XiAnLoginActivity and then finishes; type 2 only finishes.
        if (type != 2) {
            goToOtherClass(XiAnLoginActivity.class);
        }
        finish();
    }
}
