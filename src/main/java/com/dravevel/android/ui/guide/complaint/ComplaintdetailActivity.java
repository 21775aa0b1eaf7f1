/*
 * Shows one complaint in detail. onCreate sets up the layout and a four-column grid for the
 * complaint's credential images. It then reads the "CONTENT" extra as JSON of a
 * Complaint.ComplaintBean and uses that bean's id to fetch the full record. When the fetch
 * succeeds, the callback fills each text view and adds every comma-separated credential URL to the
 * grid adapter. If the extra is missing or empty, or parses to null, no request is made and the
 * views keep their layout contents.
 */
package com.dravevel.android.ui.guide.complaint;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.complaint.ComplaintdetailAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.complaint.Complaint;
import com.dravevel.android.entity.guide.complaint.ComplaintDetailBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.FullyGridLayoutManager;
import com.dravevel.android.view.GrideItemDecoration;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;

public class ComplaintdetailActivity extends BaseActivity {

    @Bind(R.id.headView)
    HeadView headView;

    @Bind(R.id.txt_name)
    TextView txt_name;
    @Bind(R.id.txt_sex)
    TextView txt_sex;
    @Bind(R.id.txt_to_complain)
    TextView txt_to_complain;
    @Bind(R.id.txt_complaint_content)
    TextView txt_complaint_content;
    @Bind(R.id.txt_complaint_time)
    TextView txt_complaint_time;
    @Bind(R.id.txt_open)
    TextView txt_open;
    @Bind(com.dravevel.guide.R.id.txt_code)
    TextView txt_code;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.txt_result)
    TextView txt_result;
    @Bind(R.id.txt_time)
    TextView txt_time;

    private ComplaintdetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds every bound view in it.
        setContentView(R.layout.activity_complaintdetail);
        ButterKnife.bind(this);
        headView.setTitle("投诉详情");
        // The grid uses 4 columns, and the item decoration below is also built with 4, so the two
        // values change together.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        adapter = new ComplaintdetailAdapter(this);
        recyclerView.setAdapter(adapter);

        GrideItemDecoration itemDecoration = new GrideItemDecoration(4);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_10_white_item));
        recyclerView.addItemDecoration(itemDecoration);

        Gson gson = new Gson();
        String json = getIntent().getStringExtra("CONTENT");

        if (!TextUtils.isEmpty(json)) {
            // Only the id of the passed complaint is used; every value shown comes from the detail
            // request.
            Complaint.ComplaintBean complaintBean = gson.fromJson(json, Complaint.ComplaintBean.class);
            if (complaintBean != null) {
                request(complaintBean.getId());
            }
        }

    }

    private void request(String id) {
        RequestData.getComplaindetail(id, new HttpCallBack<ComplaintDetailBean.ComplaintDetail>(ComplaintDetailBean.class, this) {

            @Override
            public void success(HttpResultBean<ComplaintDetailBean.ComplaintDetail> bean) {
                // A response with null data changes no view.
                if (bean.getData() != null) {
                    ComplaintDetailBean.ComplaintDetail complaintDetail = bean.getData();
                    txt_name.setText(complaintDetail.getName());
                    // Any sex value other than 1, including 0, shows the second label.
                    txt_sex.setText(complaintDetail.getSex() == 1 ? "男" : "女");
                    txt_to_complain.setText(complaintDetail.getUnit());
                    txt_complaint_content.setText(complaintDetail.getReason());
                    txt_complaint_time.setText(complaintDetail.getCreateTime());
                    // isOpen is an int flag: 1 shows the first label, and any other value shows
                    // the second.
                    txt_open.setText(complaintDetail.isOpen() == 1 ? "是" : "否");
                    txt_code.setText(complaintDetail.getCodes());

                    // Example: "a.jpg,b.jpg" adds two adapter entries in order, and a null or
                    // empty string adds none. String.split drops trailing empty strings, so
                    // "a.jpg," gives one entry, but "a.jpg,,b.jpg" gives an empty middle entry.
                    if (!TextUtils.isEmpty(complaintDetail.getCredentials())) {
                        String[] urls = complaintDetail.getCredentials().split(",");
                        for (String url : urls) {
                            adapter.add(url);
                        }
                    }
                    txt_result.setText(complaintDetail.getClResult());
                    txt_time.setText(complaintDetail.getClTime());
                }

            }
        });
    }
}
