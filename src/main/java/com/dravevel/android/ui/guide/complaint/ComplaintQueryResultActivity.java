/*
 * Shows complaints matching a searched phone number or code, with header lines naming the kind of
 * search, the searched text and the total match count. onCreate sets up the list, reads CONTENT
 * and tag from the launching Intent, fills the header texts and loads page 1. The pull handlers
 * share pageIndex with request, which turns type and content into a phone or code filter on each
 * call. The success callback updates the total and fills the adapter; error rolls back a failed
 * append and onFinished ends the pull indicator.
 */
package com.dravevel.android.ui.guide.complaint;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.complaint.ComplaintQueryResultAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.complaint.Complaint;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.hubei.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ComplaintQueryResultActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {
    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.txt_type)
    TextView txt_type;
    @Bind(R.id.txt_phone)
    TextView txt_phone;
    @Bind(R.id.txt_count)
    TextView txt_count;
    @Bind(R.id.recyclerView)
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    /**
     * Inner list taken from the wrapper; the adapter, layout manager and divider are set on it.
     */
    XRecyclerView recyclerView;
    private ComplaintQueryResultAdapter adapter;
    private final int PAGE_COUNT = 10;
    /**
     * 1-based page; the pull handlers change it before calling request.
     */
    private int pageIndex = 1;
    /**
     * content is the searched value; type is expected to be "phone" or "code" and picks the filter
     * content becomes.
     */
    private String content, type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaintqueryresult);
        ButterKnife.bind(this);
        headView.setTitle("查询结果");
        //创建默认的线性 LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));
        adapter = new ComplaintQueryResultAdapter(this);
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(divider);

        // Either extra may be missing; a null content leaves both filters empty in request, and a
        // null type still shows the code label while request sends no filter.
        content = getIntent().getStringExtra("CONTENT");
        type = getIntent().getStringExtra("tag");
        // Any type other than phone, including null or code, gets the second label.
        txt_type.setText(!TextUtils.isEmpty(type) && "phone".equals(type) ? "查询手机号:" : "查询编码:");
        txt_phone.setText(content);
        // isFresh true clears the adapter once data arrives; no pull view exists yet, so null is
        // passed.
        request(null, true, true);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        // Back to page 1 with isFresh true, so the rows are replaced once data comes.
        pageIndex = 1;
        request(pullToRefreshBase, false, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        // Example: after pages 1 and 2 this asks for 3; a failure returns pageIndex to 2.
        pageIndex++;
        request(pullToRefreshBase, false, false);
    }

    private void request(final PullToRefreshBase<XRecyclerView> pullToRefreshBase, boolean showLoading, final boolean isFresh) {
        // An empty string sends no filter; at most one of phone and code is set.
        String phone = "", code = "";
        // Built on each call from the fields, so a refresh and every later page use the same
        // filter. Example: type phone with content set gives phone=content and code empty; type
        // code gives the reverse; any other type leaves both empty.
        if(!TextUtils.isEmpty(content) && !TextUtils.isEmpty(type) && "phone".equals(type)){
            phone = content;
        }
        else if(!TextUtils.isEmpty(content) && !TextUtils.isEmpty(type) && "code".equals(type)){
            code = content;
        }
        // phone goes in the first string slot and code in the fourth; the other two are left
        // empty.
        RequestData.getComplainList(showLoading, phone, "", "", code, pageIndex, PAGE_COUNT, new HttpCallBack<Complaint.ComplaintBean>(Complaint.class, this) {
            @Override
            public void success(HttpResultBean<Complaint.ComplaintBean> bean) {
                if (bean != null && bean.getDatas() != null) {
                    // Shows the reported total instead of the adapter's row count, and is
                    // rewritten on every successful load, appends included.
                    txt_count.setText(bean.getPage().getTotal() + "");
                    // Rows are replaced only after data arrives, so a failed refresh keeps the old
                    // ones.
                    if (isFresh) {
                        adapter.clear();
                    }
                    adapter.addAll(bean.getDatas());
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                // A failed next page is asked for again by the next pull-up.
                if (!isFresh) pageIndex--;
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Null only for the first load from onCreate, which has no pull gesture to
                // complete.
                if (pullToRefreshBase != null) {
                    pullToRefreshBase.onRefreshComplete();
                }
            }
        });
    }
}
