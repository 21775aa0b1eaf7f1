/*
 * Shows a paged list of guide entries, requesting a page number with a count of 10 each time.
 * onCreate binds the views, sets up a vertical RecyclerView with a divider and the adapter, then
 * loads page 1. Pulling down resets pageIndex to 1 and replaces the rows, while pulling up
 * advances it and appends. The first load and both pulls go through request, whose callback fills
 * the adapter and closes the pull indicator. pageIndex is the state they all share.
 */
package com.dravevel.android.ui.guide;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.GuideAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.GuideBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.hubei.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class GuideListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    @Bind(R.id.headView)
    HeadView headView;

    @Bind(R.id.recyclerView)
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    XRecyclerView recyclerView;

    private final int PAGE_COUNT = 10;
    private int pageIndex = 1;
    private GuideAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_list);
        // headView and pullToRefreshXRecyclerView are null until this runs, so binding must come
        // before any use of them.
        ButterKnife.bind(this);

        headView.setTitle("导游导览");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));
        adapter = new GuideAdapter(this);

        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        // The listener goes on the pull-to-refresh wrapper, while the layout manager, adapter and
        // divider go on the inner XRecyclerView it hosts.
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(divider);

        // No pull view is passed because no gesture is in progress, and the load is fresh so the
        // adapter starts empty.
        request(null, true, true);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        pageIndex = 1;
        request(pullToRefreshBase, false, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        // Example: with pages 1 and 2 shown, pageIndex goes from 2 to 3 and page 3 is appended; if
        // that request fails, error sets it back to 2.
        pageIndex++;
        request(pullToRefreshBase, false, false);
    }

    private void request(final PullToRefreshBase<XRecyclerView> pullToRefreshBase, boolean showLoading, final boolean isFresh) {
        RequestData.getGuide1List(showLoading, PAGE_COUNT, pageIndex, new HttpCallBack<GuideBean>(GuideBean.class, this) {
            @Override
            public void success(HttpResultBean<GuideBean> bean) {
                // A null result or data list leaves the current rows untouched, even on a fresh
                // load.
                if (bean == null || bean.getDatas() == null) return;
                if (isFresh)
                    adapter.clear();
                adapter.addAll(bean.getDatas());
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
                // pullToRefreshBase is null only for the first load, so only pull gestures have an
                // indicator to close.
                if (pullToRefreshBase != null) {
                    pullToRefreshBase.onRefreshComplete();
                }
            }
        });
    }
}
