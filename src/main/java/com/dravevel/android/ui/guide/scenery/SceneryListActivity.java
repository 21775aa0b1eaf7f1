/*
 * Shows a vertical list of scenic spots loaded ten per page, with pull-down to reload from page
 * one and pull-up to append the next page. Each successful response is also kept in bean. The
 * header's menu button serialises it to JSON and hands it to the map screen as the CONTENT extra.
 * onCreate wires the header, list and adapter and starts the first load, and the pull handlers
 * change the page number shared with request.
 */
package com.dravevel.android.ui.guide.scenery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.scenery.SceneryListAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.SceneryListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Function:探风景
 */
public class SceneryListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.recyclerView)
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;

    private SceneryListAdapter adapter;
    private final int PAGE_COUNT = 10;
    XRecyclerView recyclerView;
    /**
     * 1-based page number: pull-down resets it to 1, pull-up advances it, and a failed pull-up
     * takes the step back.
     */
    private int pageIndex = 1;
    /**
     * Holds only the most recent response, so after a pull-up the map receives that page's spots
     * rather than all loaded ones.
     */
    private HttpResultBean<SceneryListBean> bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenery_list);
        ButterKnife.bind(this);
        headView.setTitle("探风景");
        headView.setMenuShown(true);
        headView.setMenuText("    ");
        headView.setMenuTextDrawableLeft(R.mipmap.found_exploring_scenery_list_mapimg);
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                Intent intent = new Intent(SceneryListActivity.this, SceneryDetailActivity.class);
                Gson gson = new Gson();
                // Before any response arrives an empty string is sent, which the map screen treats
                // as no markers.
                String content = "";
                if (bean != null) {
                    content = gson.toJson(bean);
                }
                intent.putExtra("CONTENT", content);
                startActivity(intent);
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(SceneryListActivity.this);

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));

        adapter = new SceneryListAdapter(SceneryListActivity.this);

        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(divider);
        // First load: no pull view to stop and isFresh true, so the list is replaced.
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


    private void request(final PullToRefreshBase<XRecyclerView> refreshView, boolean showLoading, final boolean isFresh) {
        // The page size and number are sent as strings, size first: "10" and "1" on the first
        // load.
        RequestData.getScenery(PAGE_COUNT + "", pageIndex + "", new HttpCallBack<SceneryListBean>(SceneryListBean.class, this) {
            @Override
            public void success(HttpResultBean<SceneryListBean> bean) {
                // Stored before the null check, so a null response also clears what the menu
                // button would send.
                SceneryListActivity.this.bean = bean;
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
                // Ends the pull animation after success or failure; the first load passes no view.
                super.onFinished();
                if (refreshView != null) {
                    refreshView.onRefreshComplete();
                }
            }
        });
    }
}
