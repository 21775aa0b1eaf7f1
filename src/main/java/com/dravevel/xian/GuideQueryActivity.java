/*
 * Screen where the user types a guide query. Pressing confirm with text that is not blank opens
 * GuideQueryListActivity and passes the trimmed text under the key "data"; blank text shows a
 * toast instead. The left title button closes the screen.
 */
package com.dravevel.xian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;
import com.example.cswhttext.utils.ToastUtil;

public class GuideQueryActivity extends BaseActivity {

    @Bind(R.id.et_guide_query)
    EditText et_guide_query;
    @Bind(R.id.guide_query_sure)
    TextView guide_query_sure;
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_queryx);
        // Must follow setContentView, because the views have to exist in the window before binding
        // can find them.
        ButterKnife.bind(this);

        includeTitleTv.setText("导游查询");
    }

    @OnClick({R.id.include_title_ib_left, R.id.guide_query_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.guide_query_sure:
                // Because of the trim, whitespace-only input counts as empty; for example "  "
                // shows the toast and nothing is opened.
                if(et_guide_query.getText().toString().trim().equals("")){
                    ToastUtil.show(this,"请输入内容");
                }else{
                    Intent intent = new Intent(this,GuideQueryListActivity.class);
                    // The text is trimmed again here, so " abc " is sent as "abc".
                    intent.putExtra("data",et_guide_query.getText().toString().trim());
                    goToOtherClass(intent);
                    disMissKeyBorad();
                }

                break;
        }
    }
}
