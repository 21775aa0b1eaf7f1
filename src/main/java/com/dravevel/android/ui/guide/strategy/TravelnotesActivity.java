/*
 * Shows a paged, pull-to-refresh list of strategies that can be narrowed by a title search. Every
 * load goes through request, which sends the title filter, page size, page index and the "tag" and
 * "CONTENT" extras of the starting intent. A fresh load (from onCreate, a submitted search or a
 * pull-down) sets pageIndex to 1 and replaces the list, while a pull-up raises pageIndex and
 * appends. title and pageIndex are shared between these calls, so each next page matches the
 * filter of the list already shown.
 */
package com.dravevel.android.ui.guide.strategy;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.strategy.TravelnotesAdapter;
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
 * 游记攻略
 */
public class TravelnotesActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView>{

    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.recyclerView)
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    /**
     * The list inside the pull-to-refresh wrapper, taken from it in onCreate; the layout manager,
     * adapter and divider go on this inner view.
     */
    XRecyclerView recyclerView;
    @Bind(R.id.edt_search)
    EditText edt_search;
    private TravelnotesAdapter adapter;
    /**
     * Items per page, sent as "10".
     */
    private final int PAGE_COUNT = 10;
    /**
     * 1-based index of the last requested page. It starts at 1, so the first load in onCreate
     * needs no reset.
     */
    private int pageIndex = 1;
    /**
     * The title filter of the list shown, which its next pages keep.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travelnotes);
        ButterKnife.bind(this);
        headView.setTitle("\u6e38\u8bb0\u653b\u7565");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));
        adapter=new TravelnotesAdapter(this);
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        recyclerView=pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(divider);
        // The first load sends whatever the field holds as the title filter, shows the loading
        // indicator, and passes no pull view because no gesture is running.
        request(true, true,null);
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A submitted search (Send, or Enter once on its press) restarts at page 1 and
                // replaces the list with the filtered results.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    pageIndex=1;
                    request(true,true,null);
                }
                // Returning false lets the field's default handling of the action go on.
                return false;
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        // Pull-down reloads page 1 with the field's current text as the filter and without the
        // full loading indicator.
        pageIndex = 1;
        request(false, true,pullToRefreshBase);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        // Example: with pages 1 and 2 shown, this asks for page 3. On error the callback sets
        // pageIndex back to 2, so the next pull-up asks for page 3 again.
        ++pageIndex;
        request(false, false,pullToRefreshBase);
    }

    private void request(boolean isShowLoading, final boolean isRefresh, final PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        final String token = SpFile.getString("token");
        // A fresh load takes the field's text as the title filter; paging keeps the filter of the
        // list shown, even if the field was edited but not submitted.
        if (isRefresh) title=edt_search.getText().toString();
        // The "CONTENT" extra of the starting intent is sent as the region; it is null if absent.
        final String region=getIntent().getStringExtra("CONTENT");
        String status=getIntent().getStringExtra("tag");
        // This overload of getMyStrategyList takes the region as well and no leading "1", unlike
        // the call in MystrategylistActivity.
        RequestData.getMyStrategyList(isShowLoading, token, title, PAGE_COUNT + "", pageIndex + "",status,region,
                new HttpCallBack<MyStrategyListBean>(MyStrategyListBean.class, this) {

            @Override
            public void success(HttpResultBean<MyStrategyListBean> bean) {
                if (bean.getDatas() !=null){
                    // Only a non-null list touches the adapter, so a refresh that returns null
                    // data keeps the old items.
                    if (isRefresh)adapter.clear();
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
                // Stops the pull indicator once the request ends; loads started from onCreate or a
                // search pass null and skip this.
                if(pullToRefreshBase != null){
                    pullToRefreshBase.onRefreshComplete();
                }
            }
        });
    }
}
