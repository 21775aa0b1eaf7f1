/*
 * Holds the user's two message toggles, loading each one from SpFile when the screen opens and
 * saving it back on every click, plus a back button that closes the screen.
 */
package com.dravevel.android.ui.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;

/**
 * Two toggles whose checked state is written to SpFile under "tb_set" and "tip_news" each time one
 * is clicked, and read from there when the screen opens.
 */
public class MessageSettingActivity extends BaseActivity {


    @Bind(R.id.include_title_ib_left)
    ImageView mIncludeTitleIbLeft;
    @Bind(R.id.tb_set)
    ToggleButton tbSet;
    @Bind(R.id.tip_news)
    ToggleButton tip_news;
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        ButterKnife.bind(this);
        includeTitleTv.setText("消息设置");
        // Both toggles are restored before any click can arrive; a key never written yields
        // whatever default SpFile.getBoolean gives.
        tbSet.setChecked(SpFile.getBoolean("tb_set"));
        tip_news.setChecked(SpFile.getBoolean("tip_news"));
        // Only when the city name is 西安 does tbSet get a different button drawable; tip_news keeps
        // its layout drawable in every city.
        if (Config.CITY_NAME.equals("西安")) {
            tbSet.setButtonDrawable(R.drawable.selected_bg_settingxa);
        }


    }

    @OnClick(R.id.tb_set)
    public void onclick_set_news(View view) {
        // Stores the already-toggled state, so after each click the stored value and the toggle
        // match.
        SpFile.putBoolean("tb_set", tbSet.isChecked());

    }

    @OnClick(R.id.tip_news)
    public void onclick_tip_news(View view) {
        SpFile.putBoolean("tip_news", tip_news.isChecked());

    }

    @OnClick(R.id.include_title_ib_left)
    public void onClick() {
        finish();
    }

}
