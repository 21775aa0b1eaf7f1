/*
 * Shows a fixed about screen: the layout is inflated, its views are bound by ButterKnife, the
 * title and body text are filled in, and the left title button closes the screen. The body text
 * comes from Config.about, so changing that value changes what is shown.
 */
package com.dravevel.android.ui.mine.setting;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;

public class AboutActivity extends BaseActivity {
    @Bind(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @Bind(R.id.include_title_ib_left2)
    ImageButton includeTitleIbLeft2;
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @Bind(R.id.ib_collection)
    ImageButton ibCollection;
    @Bind(R.id.include_title_ib_right)
    ImageButton includeTitleIbRight;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.include_title_tv_right)
    TextView includeTitleTvRight;
    @Bind(R.id.include_title_va_right)
    ViewAnimator includeTitleVaRight;
    @Bind(R.id.about_img)
    ImageView aboutImg;
    @Bind(R.id.about_content)
    TextView aboutContent;
    @Bind(R.id.activity_about)
    LinearLayout activityAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout, and precede initView, which writes to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {

        this.includeTitleTv.setText("关于我们");
        this.aboutContent.setText(Config.about);
    }


    /**
     * Reached through the binder's debounced listener; it takes no View because only this one id
     * is bound to it.
     */
    @OnClick(R.id.include_title_ib_left)
    public void onViewClicked() {
        finish();
    }


}
