/*
 * Searches guide entries by keyword and shows the matches page by page, or an empty-result message
 * when a new search finds nothing. A search can start from text passed in the launching intent,
 * from the search icon, or from the keyboard's Send or Enter. Each of these and a pull-down resets
 * pageIndex to 1 and loads fresh, while a pull-up appends the next page. All of them go through
 * request, which shares pageIndex and keyword with the handlers and switches between the empty
 * text and the list.
 */
package com.dravevel.android.ui.guide;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.guide.GuidequeryAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.GuideListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.hubei.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class GuidequeryActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.edt_search)
    EditText edt_search;
    @Bind(R.id.txt_empty)
    TextView txt_empty;
    @Bind(R.id.recyclerView)
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    /**
     * The inner list hosted by the pull-to-refresh wrapper, taken from getRefreshableView in
     * onCreate.
     */
    XRecyclerView recyclerView;

    private final int PAGE_COUNT = 10;
    private int pageIndex = 1;
    /**
     * The keyword of the list shown, which its next pages keep.
     */
    private String keyword;
    private GuidequeryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidequery);
        ButterKnife.bind(this);

        headView.setTitle("查询列表");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // No drawable is set here, so this divider keeps its default look.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        adapter = new GuidequeryAdapter(this);

        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(divider);
        // The intent text is put in the field before the first request, because a fresh request
        // reads its keyword from the field.
        edt_search.setText(getIntent().getStringExtra("CONTENT"));
        request(null, true, true);
        //搜索
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null for a plain IME action, so it is checked before reading the
                // key code; Send or Enter (once, on its press) restarts the search from page 1.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null
                                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && event.getAction() == KeyEvent.ACTION_DOWN
                        )) {
                    pageIndex = 1;
                    request(null, true, true);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        pageIndex = 1;
        request(pullToRefreshBase, false, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        pageIndex++;
        // Example: after page 1 of a search, pageIndex becomes 2 and its rows are appended below
        // the first ten.
        request(pullToRefreshBase, false, false);
    }

    /**
     * 点击查询按钮
     *
     * @param view
     */
    @OnClick(R.id.img_search)
    public void onclick_search(View view) {
        // Same reset and fresh load as the keyboard's Send or Enter, with showLoading true since
        // there is no pull indicator.
        pageIndex = 1;
        request(null, true, true);
    }

    private void request(final PullToRefreshBase<XRecyclerView> pullToRefreshBase, boolean showLoading, final boolean isFresh) {
        // A fresh load takes the field's text; a page-up load keeps the keyword of the last search,
        // even if the field was edited since.
        if (isFresh) keyword = edt_search.getText().toString();
        RequestData.getGuideList(showLoading, keyword, PAGE_COUNT, pageIndex, new HttpCallBack<GuideListBean>(GuideListBean.class, this) {
            @Override
            public void success(HttpResultBean<GuideListBean> bean) {
                if (bean == null || bean.getDatas() == null) return;
                if (isFresh) {
                    // An empty fresh result hides the list and shows txt_empty without clearing
                    // the adapter, so the old rows are kept but hidden until a later non-empty
                    // fresh result clears them.
                    if (bean.getDatas().isEmpty()) {//如果返回结果为空
                        txt_empty.setVisibility(View.VISIBLE);
                        // While the list is gone it can't be pulled, so only the search icon or
                        // the keyboard can start the next search.
                        pullToRefreshXRecyclerView.setVisibility(View.GONE);
                        return;
                    } else {
                        txt_empty.setVisibility(View.GONE);
                        pullToRefreshXRecyclerView.setVisibility(View.VISIBLE);
                        adapter.clear();
                    }
                }

                // A fresh non-empty result lands on a cleared adapter; a later page is appended,
                // and an empty later page adds nothing.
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
                // Null for searches started from onCreate, the icon or the keyboard, which have no
                // refresh indicator to close.
                if (pullToRefreshBase != null) {
                    pullToRefreshBase.onRefreshComplete();
                }
            }
        });
    }
}
