/*
 * Shows a two-column grid of panorama entries fetched page by page, ten at a time, with pull-down
 * to reload from the first page and pull-up to append the next. onCreate binds the views, wires
 * the grid, divider and adapter, and starts the first load. Both pull handlers change the shared
 * page number and then call request. Its callback either replaces or extends the adapter contents,
 * then ends the pull animation.
 */
package com.dravevel.android.ui.guide.panorama;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.panorama.PanoramaAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.PanoramaListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.GrideItemDecoration;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.hubei.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Function:720全景
 */
public class PanoramaListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.recyclerView)
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;

    private PanoramaAdapter adapter;
    /**
     * Page size sent with every request alongside pageIndex.
     */
    private final int PAGE_COUNT = 10;
    XRecyclerView recyclerView;
    /**
     * 1-based page number. Pull-down resets it to 1 and pull-up advances it, so after two pull-ups
     * it is 3; a pull-up that fails takes its step back.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panorama);
        // Must run after setContentView so the bound fields find their views; headView is null
        // until then.
        ButterKnife.bind(this);
        headView.setTitle("720全景");

        GridLayoutManager mLayoutManager = new GridLayoutManager(PanoramaListActivity.this, 2);
        GrideItemDecoration itemDecoration = new GrideItemDecoration(2);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_10_white_item));

        adapter = new PanoramaAdapter(PanoramaListActivity.this);
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);
        // Initial load: there is no pull view to stop, a loading indicator is asked for, and
        // isFresh is true so any existing items are cleared first.
        request(null, true, true);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        pageIndex = 1;
        request(refreshView, false, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        pageIndex++;
        request(refreshView, false, false);
    }


    /**
     * refreshView is null for the first load, showLoading is only passed on to RequestData, and
     * isFresh decides whether a success replaces the list or appends to it.
     */
    private void request(final PullToRefreshBase<XRecyclerView> refreshView, boolean showLoading, final boolean isFresh) {
        RequestData.getPanoramaList(showLoading, pageIndex, PAGE_COUNT,
                new HttpCallBack<PanoramaListBean>(PanoramaListBean.class, this) {
                    @Override
                    public void success(HttpResultBean<PanoramaListBean> bean) {
                        // A null response or null list leaves the current items untouched, so such
                        // a page adds nothing.
                        if (bean != null && bean.getDatas() != null) {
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
                        // Stops the pull animation whether the request succeeded or failed; the
                        // initial load has none to stop.
                        super.onFinished();
                        if (refreshView != null) {
                            refreshView.onRefreshComplete();
                        }
                    }
                });
    }
}
