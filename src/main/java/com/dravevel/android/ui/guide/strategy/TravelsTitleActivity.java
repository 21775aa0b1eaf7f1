/*
 * Lets the user type a travel-note title and passes it on under the "CONTENT" extra. The mode
 * depends on whether the launching intent carries a "BEAN" extra. Without one, the next button
 * opens TravelsContentActivity with the title. With one, the field starts from the bean's title
 * and the button returns the edited title to the caller.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.utils.EmojiFilter;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

public class TravelsTitleActivity extends BaseActivity {

    @Bind(R.id.edt_title)
    EditText edt_title;
    @Bind(R.id.headView)
    HeadView headView;

    public static final int RESPONSE_TITLE = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travels_title);
        ButterKnife.bind(this);
        headView.setTitle("");
        headView.setMenuShown(true);
        headView.setMenuText("下一步");
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {

                // The bean is read again from the intent on each click rather than kept in a
                // field, so the chosen branch follows the launching intent as it is at click time.
                TravelsContentBean bean = (TravelsContentBean) getIntent().getSerializableExtra("BEAN");
                if(bean==null)
                {
                    Intent intent = new Intent(TravelsTitleActivity.this, TravelsContentActivity.class);
                    String title = edt_title.getText().toString();
                    intent.putExtra("CONTENT",title);
                    startActivity(intent);
                }
                else
                {
                    String title = edt_title.getText().toString();
                    // The launching intent, which still holds its "BEAN" extra, is reused as the
                    // result data. The caller therefore gets the bean back alongside the new title
                    // under RESPONSE_TITLE (10000).
                    Intent intent = getIntent();
                    intent.putExtra("CONTENT", title);
                    setResult(RESPONSE_TITLE, intent);
                    finish();
                }
            }
        });
        //添加过滤条件
        edt_title.setFilters(new InputFilter[]{new EmojiFilter()});
        TravelsContentBean bean = (TravelsContentBean) getIntent().getSerializableExtra("BEAN");
        if (bean != null) {
            edt_title.setText(bean.getTitle());
        }

    }
}
