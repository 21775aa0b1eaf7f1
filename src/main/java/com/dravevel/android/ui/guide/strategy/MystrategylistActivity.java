/*
 * Shows a paged, pull-to-refresh list of strategies with a summary header above it, both loaded
 * with the stored token. onCreate sets up the title bar, the list and its header, then starts two
 * independent requests: one fills the header and the other loads page 1 of the list. Pull-down,
 * pull-up and onNewIntent all go through request and share pageIndex. A fresh load resets it to 1
 * and replaces the adapter's items, while a pull-up raises it and appends. The create button and
 * the title-bar menu only open other screens.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.guide.strategy.MystrategyAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.entity.strategy.UserStrategyBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.android.view.guide.strategy.MystrategylistHeadView;
import com.dravevel.common.hubei.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 我的攻略
 */
public class MystrategylistActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    /**
     * Package-visible rather than private so the binder class can assign it; null until
     * ButterKnife.bind runs.
     */
    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.recyclerView)
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    /**
     * The list inside the pull-to-refresh wrapper, taken from it in onCreate; the header, layout
     * manager, adapter and divider are attached to this inner view, not to the wrapper.
     */
    XRecyclerView recyclerView;
    private MystrategyAdapter adapter;
    /**
     * Page size sent with every list request, as the string "10".
     */
    private final int PAGE_COUNT = 10;
    /**
     * 1-based number of the last requested page. Fresh loads reset it to 1, a pull-up raises it,
     * and a failed pull-up lowers it again.
     */
    private int pageIndex = 1;
    private MystrategylistHeadView strategyHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mystrategylist);
        // Must come after setContentView and before any use of headView or
        // pullToRefreshXRecyclerView, which stay null until bound.
        ButterKnife.bind(this);
        headView.setTitle("\u6211\u7684\u653b\u7565");
        headView.setMenuShown(true);
        headView.setMemuTextColor(com.dravevel.guide.R.color.taobao_black);
        headView.setMenuText("\u8349\u7a3f\u7bb1");
        // The title-bar menu opens DraftstrategylistActivity with no extras.
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                Intent intent = new Intent(MystrategylistActivity.this, DraftstrategylistActivity.class);
                startActivity(intent);
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));
        adapter = new MystrategyAdapter(this);
        strategyHead = new MystrategylistHeadView(this);
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        // The refresh listener is set on the wrapper, which reports both pull directions to this
        // activity.
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        //添加头部
        recyclerView.addHeadView(strategyHead);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(divider);
        // The header request and the list request run independently, so the two parts may fill in
        // either order.
        getUserStrategy();
        // First load: it shows the loading indicator, sends an empty name, replaces the list, and
        // passes no pull view because no gesture is in progress.
        request(true, "", true, null);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Resetting before the reload makes the reused screen start again from page 1 instead of
        // the page last reached.
        pageIndex = 1;
        request(true, "", true, null);
    }

    @OnClick(R.id.btn_create)
    public void onclick_create(View v) {
        Intent intent = new Intent(this, TravelsTitleActivity.class);
        startActivity(intent);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        // Pull-down reloads page 1 without the full loading indicator; the pull view's own
        // indicator is stopped in onFinished.
        pageIndex = 1;
        request(false, "", true, pullToRefreshBase);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        // Example: with pages 1 and 2 shown, pageIndex becomes 3 and that page is appended. If the
        // request fails, error sets it back to 2, so the next pull-up asks for page 3 again.
        ++pageIndex;
        request(false, "", false, pullToRefreshBase);
    }

    private void getUserStrategy() {
        String token = SpFile.getString("token");
        RequestData.getUserStrategy(token, new HttpCallBack<UserStrategyBean>(UserStrategyBean.class, this) {
            @Override
            public void success(HttpResultBean<UserStrategyBean> bean) {
                // Null data leaves the header as it was.
                if (bean.getData() != null) {
                    strategyHead.initData(bean.getData());
                }
            }
        });
    }

    /**
     * 请求网络
     *
     * @param isShowLoading
     * @param name
     * @param isRefresh
     * @param pullToRefreshBase
     */
    private void request(boolean isShowLoading, String name, final boolean isRefresh, final PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        String token = SpFile.getString("token");
        // The "tag" extra of the intent that started the screen filters the list; it is null if
        // absent and is passed on unchanged.
        String status = getIntent().getStringExtra("tag");
        // The leading "1" and the name go out as given, and name is always empty in this class's
        // calls. Page size and index are sent as strings, e.g. "10" and "3".
        RequestData.getMyStrategyList("1", isShowLoading, token, name, PAGE_COUNT + "", pageIndex + "", status, new HttpCallBack<MyStrategyListBean>(MyStrategyListBean.class, this) {

            @Override
            public void success(HttpResultBean<MyStrategyListBean> bean) {
                // A response with null data changes nothing, not even the clearing on refresh, so
                // the old items stay visible.
                if (bean.getDatas() != null) {
                    // Clearing only after a successful response keeps the old items on screen
                    // until their replacements arrive.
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
                // Stops the pull gesture's indicator once the request ends. Calls not started by a
                // gesture pass null and skip this.
                super.onFinished();
                if (pullToRefreshBase != null) {
                    pullToRefreshBase.onRefreshComplete();
                }
            }
        });
    }

}
