/*
 * Shows a screen with a title bar and the app's version name. onCreate sets the layout, binds the
 * annotated fields through the generated binder and then fills in the title and version text. The
 * left title button closes the screen.
 */
package com.dravevel.android.ui.mine.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;

public class VersionActivity extends BaseActivity {

    @Bind(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @Bind(R.id.include_title_ib_left2)
    ImageButton includeTitleIbLeft2;
    @Bind(R.id.ib_collection)
    ImageButton ibCollection;
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.include_title_tv_right)
    TextView includeTitleTvRight;
    @Bind(R.id.include_title_ib_right)
    ImageButton includeTitleIbRight;
    @Bind(R.id.include_title_va_right)
    ViewAnimator includeTitleVaRight;
    @Bind(R.id.version_num)
    TextView versionNum;
    @Bind(R.id.activity_version)
    LinearLayout activityVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        // Must follow setContentView, because binding searches the inflated layout for each id;
        // initView relies on these fields being set.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化视图
     */
    public void initView() {
        includeTitleTv.setText("版本信息");

        PackageInfo pi;
        try {
            // Reads this app's own package info; flags 0 requests only the basic fields, which
            // include versionName. For versionName "2.1.0" the text becomes "V2.1.0".
            pi = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            versionNum.setText("V" + pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.include_title_ib_left)
    public void onViewClicked() {
        finish();
    }
}
