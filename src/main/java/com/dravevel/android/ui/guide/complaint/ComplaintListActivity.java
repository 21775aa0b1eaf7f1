/*
 * Shows a paged list of complaints with pull-to-refresh, and opens complaint screens from a header
 * menu and a button. onCreate binds views, sets up a vertical list with dividers and a
 * ComplaintListAdapter, registers itself as the refresh listener, then loads page 1. Pulling down
 * resets pageIndex to 1 and replaces the rows; pulling up advances pageIndex and appends. Every
 * load goes through request, whose callback fills the adapter, steps pageIndex back after a failed
 * append and ends the pull indicator. pageIndex is shared by both pull handlers and those
 * callbacks.
 */
package com.dravevel.android.ui.guide.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.guide.complaint.ComplaintListAdapter;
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

public class ComplaintListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {
    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.recyclerView)
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    /**
     * Taken from the pull-to-refresh wrapper in onCreate; it, not the wrapper, holds the layout
     * manager, adapter and divider.
     */
    XRecyclerView recyclerView;
    /**
     * Page size passed with pageIndex on every request.
     */
    private final int PAGE_COUNT = 10;
    /**
     * 1-based: onCreate loads page 1, so two pull-ups then ask for pages 2 and 3.
     */
    private int pageIndex = 1;
    private ComplaintListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaintlist);
        // Binding must come before the headView calls below, which would otherwise hit null
        // fields.
        ButterKnife.bind(this);
        headView.setTitle("投诉列表");
        headView.setMenuText("搜索");
        headView.setMenuShown(true);
        headView.setMenuTextDrawableLeft(R.mipmap.complaint_list_icon_search);
        // The header menu opens OnlinecomplaintActivity, a different screen from the one the
        // bottom button opens.
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                Intent intent = new Intent(ComplaintListActivity.this, OnlinecomplaintActivity.class);
                startActivity(intent);
            }
        });
        //创建默认的线性 LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));
        adapter = new ComplaintListAdapter(this);
        // Registering this activity routes both pull gestures to onPullDownToRefresh and
        // onPullUpToRefresh.
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(divider);

        // First load: no pull view to finish, the loading indicator shown, and isFresh true so the
        // adapter starts empty.
        request(null, true, true);
    }

    @OnClick(R.id.btn_complaint)
    public void onclick_complaint(View v) {
        Intent intent = new Intent(this, OnlinecomplaintContentActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        // Reset before request so the call asks for page 1 and the success handler clears the old
        // rows.
        pageIndex = 1;
        request(pullToRefreshBase, false, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        // Advanced before the call; from page 2 this asks for 3, and a failure returns pageIndex
        // to 2 so the next pull-up asks for 3 again.
        pageIndex++;
        request(pullToRefreshBase, false, false);
    }

    /**
     * pullToRefreshBase is null for the first load; showLoading passes through to RequestData;
     * isFresh picks replacing versus appending rows and whether a failure rolls back pageIndex.
     */
    private void request(final PullToRefreshBase<XRecyclerView> pullToRefreshBase, boolean showLoading, final boolean isFresh) {
        // The four string arguments are fixed for this list; only pageIndex changes between calls.
        RequestData.getComplainList(showLoading, "", "1", "", "", pageIndex, PAGE_COUNT, new HttpCallBack<Complaint.ComplaintBean>(Complaint.class, this) {
            @Override
            public void success(HttpResultBean<Complaint.ComplaintBean> bean) {
                // A null result or null data list changes nothing, so the current rows stay on
                // screen.
                if (bean != null && bean.getDatas() != null) {
                    // Clearing only here, after data has arrived, keeps the old rows visible
                    // during a pull-down and after a failed one.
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
                // The null check skips the first load, which has no pull view to reset.
                if (pullToRefreshBase != null) {
                    pullToRefreshBase.onRefreshComplete();
                }
            }
        });
    }
}
