/*
 * Shows one guide's details. The guide's name, sex, number and level are read as string extras
 * from the launching intent and placed into four text views, and the title text is set. Both the
 * back text and the left title button close the screen.
 */
package com.dravevel.xian;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;

public class GuideQueryInfoActivity extends BaseActivity {

    @Bind(R.id.guide_query_info_level)
    TextView guide_query_info_level;
    @Bind(R.id.guide_query_info_name)
    TextView guide_query_info_name;
    @Bind(R.id.guide_query_info_sex)
    TextView guide_query_info_sex;
    @Bind(R.id.guide_query_info_number)
    TextView guide_query_info_number;
    @Bind(R.id.guide_query_info_back)
    TextView guide_query_info_back;
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_info);
        // Binding must come after setContentView so the views exist when they are looked up.
        ButterKnife.bind(this);

        // A missing extra gives null, and TextView.setText(null) shows empty text, so absent
        // fields appear blank rather than failing.
        String name = getIntent().getStringExtra("name");
        String sex = getIntent().getStringExtra("sex");
        String number = getIntent().getStringExtra("number");
        String level = getIntent().getStringExtra("level");

        guide_query_info_name.setText(name);
        guide_query_info_sex.setText(sex);
        guide_query_info_number.setText(number);
        guide_query_info_level.setText(level);

        includeTitleTv.setText("导游查询");

    }

    /**
     * Both ids lead to the same finish call.
     */
    @OnClick({R.id.include_title_ib_left, R.id.guide_query_info_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.guide_query_info_back:
                finish();
                break;
        }
    }
}
