/*
 * Loads page 1 with isShowLoading true on create. Pull-down resets to page 1 and replaces the
 * list; pull-up advances pageIndex and appends. pageIndex is advanced before the request and
 * stepped back on error. The pull view is told the refresh is complete in onFinished, and
 * refreshView is null only for the first load.
 */
package com.dravevel.android.ui.guide.strategy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.dravevel.android.adapter.guide.strategy.MystrategyAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.hubei.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 草稿箱: the member's draft travel notes (status "0" asks for them), ten a page. A draft opens in
 * the editor (MystrategyAdapter).
 */
public class DraftstrategylistActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    private static final String DRAFT = "0";
    /**
     * Page size, sent as text.
     */
    private final int PAGE_COUNT = 10;
    private int pageIndex = 1;
    private MystrategyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draftstrategylist);
        ((HeadView) findViewById(R.id.headView)).setTitle("草稿箱");
        PullToRefreshXRecyclerView pullToRefreshXRecyclerView = (PullToRefreshXRecyclerView) findViewById(R.id.recyclerView);
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        XRecyclerView recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MystrategyAdapter(this);
        recyclerView.setAdapter(adapter);
        // No pull is in progress yet, so refreshView is null. isRefresh is true, so the
        // still-empty adapter is cleared first.
        request(true, true, null);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // Reset before the request, so the reply is page 1. On error pageIndex stays 1.
        pageIndex = 1;
        request(false, true, refreshView);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // Example: after page 2 this asks for page 3; if that fails, pageIndex goes back to 2.
        ++pageIndex;
        request(false, false, refreshView);
    }

    private void request(boolean isShowLoading, final boolean isRefresh, final PullToRefreshBase<XRecyclerView> refreshView) {
        RequestData.getMyStrategyList("1", isShowLoading, SpFile.getString("token"), "", PAGE_COUNT + "", pageIndex + "", DRAFT,
                new HttpCallBack<MyStrategyListBean>(MyStrategyListBean.class, this) {
                    @Override
                    public void success(HttpResultBean<MyStrategyListBean> bean) {
                        // A null list leaves the rows as they were, even on refresh. An empty page
                        // appends nothing but keeps pageIndex advanced, so the next pull-up asks
                        // for the page after it.
                        if (bean.getDatas() != null) {
                            // The list is cleared only when the reply arrives, so the old rows
                            // stay visible while loading.
                            if (isRefresh) adapter.clear();
                            adapter.addAll(bean.getDatas());
                        }
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        // A failed next page is asked for again by the next pull-up.
                        if (!isRefresh) pageIndex--;
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        if (refreshView != null) {
                            refreshView.onRefreshComplete();
                        }
                    }
                });
    }
}
