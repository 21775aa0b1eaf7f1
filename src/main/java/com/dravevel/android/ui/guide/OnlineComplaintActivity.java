/*
 * Guide search screen where the user types a query, and pressing select opens GuidequeryActivity
 * with that text. The @ViewToast rule on the search field gates whether the search starts.
 */
package com.dravevel.android.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.utils.annotation.ViewToast;
import com.dravevel.android.utils.annotation.ViewToastInject;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

public class OnlineComplaintActivity  extends BaseActivity{

    @Bind(R.id.headView)
    HeadView headView;

    @ViewToast(id = R.id.edt_search, order = 0, emptyToast = "请输入导游名称或导游证号")
    @Bind(R.id.edt_search)
    EditText edt_search;


    @OnClick(R.id.btn_select)
    public void onclick_select(View view) {

        // Nothing starts unless ViewToastInject.check passes for this activity's @ViewToast rules,
        // including the emptyToast rule on edt_search.
        if (ViewToastInject.check(this)) {
            Intent intent = new Intent(this, GuidequeryActivity.class);
            // The query screen reads the typed text under the "CONTENT" key, so both sides must
            // use the same key.
            intent.putExtra("CONTENT", edt_search.getText().toString());
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinecomplaint);
        // Binding must come after setContentView so the views exist, and before headView is used,
        // or headView would still be null.
        ButterKnife.bind(this);
        headView.setTitle("导游查询");
    }
}
