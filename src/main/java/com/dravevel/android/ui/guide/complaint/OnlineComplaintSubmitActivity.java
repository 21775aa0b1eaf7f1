/*
 * Shows a read-only confirmation of an online complaint and sends it to the server when the user
 * taps submit. The complaint arrives as a serializable extra under the key "BEAN". onCreate binds
 * the views, sets up a four-column grid for the evidence items, and then init copies the bean's
 * fields into the text views and adapter. On submit, the same extra is read again and combined
 * with the stored token and the adapter's list in a request. On success the activity returns
 * RESPONSE_CODE to its caller and closes.
 */
package com.dravevel.android.ui.guide.complaint;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.guide.complaint.ComplaintSubmitlAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.guide.complaint.ComplaintSubmitBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.FullyGridLayoutManager;
import com.dravevel.android.view.GrideItemDecoration;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

public class OnlineComplaintSubmitActivity extends BaseActivity {

    @Bind(R.id.headView)      HeadView     headView;
    @Bind(R.id.txt_name)      TextView     txt_name;
    @Bind(R.id.txt_sex)       TextView     txt_sex;
    @Bind(R.id.txt_open)      TextView     txt_open;
    @Bind(R.id.txt_to_complaint) TextView  txt_to_complaint;
    @Bind(R.id.txt_title)     TextView     txt_title;
    @Bind(R.id.txt_content)   TextView     txt_content;
    @Bind(R.id.recyclerView)  RecyclerView recyclerView;


    private ComplaintSubmitlAdapter adapter;

    /**
     * Passed to setResult as the result code, so the calling screen can tell that a submission
     * succeeded.
     */
    public static final int RESPONSE_CODE = 10020;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinecomplaint_submit);
        // Must run after setContentView and before any view field is used, because the fields stay
        // null until binding.
        ButterKnife.bind(this);
        headView.setTitle("在线投诉");
        adapter = new ComplaintSubmitlAdapter(this);
        // The layout manager and the item decoration both use 4, so the dividers line up with the
        // four grid columns.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 4);
        GrideItemDecoration     decoration  = new GrideItemDecoration(4);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_10_white_item));
        recyclerView.setLayoutManager(fullyGridLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(decoration);
        init();
    }

    private void init() {
        // If the extra is missing, every field keeps its layout default and the adapter stays
        // empty.
        ComplaintSubmitBean submitbean = (ComplaintSubmitBean) getIntent().getSerializableExtra("BEAN");
        if (submitbean != null){
            txt_name.setText(submitbean.getName());
            // Only a sex value of 1 shows "男" (male); any other value, such as 0 or 2, shows "女"
            // (female).
            txt_sex.setText(submitbean.getSex() == 1 ? "男" : "女");
            txt_open.setText(submitbean.isOpen() ? "是" : "否");
            txt_to_complaint.setText(submitbean.getUnit());
            txt_title.setText(submitbean.getTitle());
            txt_content.setText(submitbean.getReason());
            // The adapter's list fills the grid and is also what onclick_submit sends, so the
            // items shown are the items submitted.
            adapter.addAll(submitbean.getCredentials());
        }

    }


    @OnClick(R.id.btn_submit)
    public void onclick_submit(View view) {
        // The bean is read from the intent again instead of being kept from init; the intent extra
        // is the single source of the complaint data.
        ComplaintSubmitBean submitbean = (ComplaintSubmitBean) getIntent().getSerializableExtra("BEAN");
        // The token is read from SpFile under the key "token" and sent with the phone number taken
        // from the bean.
        String token = SpFile.getString("token");
        RequestData.addComplain(this,
                                submitbean.getPhone(),
                                token,
                                submitbean.getName(),
                                submitbean.getSex() + "",
                                submitbean.getUnit(),
                                submitbean.getTitle(),
                                submitbean.getReason(),
                                adapter.getList(),
                                submitbean.isOpen()?1+"":0+"",
                                new HttpCallBack(this) {
            @Override
            public void success(HttpResultBean result) {
                Toast.makeText(OnlineComplaintSubmitActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                // The result is set before finish so that the caller receives RESPONSE_CODE; on
                // failure the screen stays open.
                OnlineComplaintSubmitActivity.this.setResult(RESPONSE_CODE);
                OnlineComplaintSubmitActivity.this.finish();
            }
        });
    }
}
