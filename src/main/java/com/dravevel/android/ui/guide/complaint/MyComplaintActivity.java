/*
 * Lists the complaints filed under the "PHONE" extra, ten per page. The two radio tabs split them
 * into handled (1, the finished tab) and unhandled (0). Every load goes through request, which
 * reads the shared pageIndex and handled fields, so each entry point sets them first. Tab clicks,
 * pull-down and the result of filing a new complaint reset to page 1 and replace the list, while
 * pull-up advances the page and appends to it. Tapping the complaint button opens
 * OnlinecomplaintContentActivity with the same phone, and when it returns its RESPONSE_CODE the
 * unfinished tab is selected and reloaded.
 */
package com.dravevel.android.ui.guide.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.guide.complaint.MyComplaintAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.guide.complaint.Complaint;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.hubei.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class MyComplaintActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.rbtn_finish)
    RadioButton rbtn_finish;
    @Bind(R.id.rbtn_unfinish)
    RadioButton rbtn_unfinish;

    @Bind(R.id.nodatadd_va)
    ViewAnimator noDataAnimator;

    @Bind(R.id.recyclerView)
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    /**
     * Not bound by ButterKnife; it is taken from the pull-to-refresh wrapper in onCreate and then
     * given the layout manager, adapter and divider.
     */
    RecyclerView recyclerView;

    private MyComplaintAdapter adapter;
    /**
     * Page size sent with every list request.
     */
    private final int PAGE_COUNT = 10;
    /**
     * Page numbers start at 1, and every fresh load resets to 1.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycomplaint);
        ButterKnife.bind(this);
        // The finished tab is the default, matching handled's initial value of 1.
        rbtn_finish.setChecked(true);
        headView.setTitle("我的投诉");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);

        adapter = new MyComplaintAdapter(this);

        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));
        recyclerView.addItemDecoration(divider);

        // First load: there is no pull view to complete, loading is shown, and the result replaces
        // the list.
        request(null, true, true);
    }

    /**
     * Sent in the list request as the string "1" or "0".
     */
    private int handled = 1;

    @OnClick(R.id.rbtn_finish)
    public void onclick_finish(View view) {
        // Resetting the page before the request makes the fresh load fetch page 1 of the new tab,
        // not the page reached in the old one.
        pageIndex = 1;
        handled = 1;
        request(null, true, true);
    }

    @OnClick(R.id.rbtn_unfinish)
    public void onclick_unfinish(View view) {
        pageIndex = 1;
        handled = 0;
        request(null, true, true);
    }

    @OnClick(R.id.btn_complaint)
    public void onclick_complaint(View view) {
        Intent intent = new Intent(this, OnlinecomplaintContentActivity.class);
        intent.putExtra("PHONE", getIntent().getStringExtra("PHONE"));
        startActivityForResult(intent, REQUEST_CODE);
    }

    private static final int REQUEST_CODE = 1010;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // Any other result code, such as the user backing out, leaves the list as it is.
                if (resultCode == OnlinecomplaintContentActivity.RESPONSE_CODE) {
                    // Calling setChecked from code does not fire the click listeners, so the tab
                    // switch is followed by an explicit reload.
                    rbtn_finish.setChecked(false);
                    rbtn_unfinish.setChecked(true);
                    pageIndex = 1;
                    handled = 0;
                    request(null, true, true);
                }
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        pageIndex = 1;
        // showLoading is false for pull gestures and true for tab switches and the first load.
        request(refreshView, false, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // The page is advanced before the request because request reads pageIndex when it builds
        // the call.
        pageIndex++;
        request(refreshView, false, false);
    }

    /**
     * refreshView is the pull view to complete, or null; showLoading is handed on to the request;
     * isFresh decides whether the results replace the adapter's rows or extend them.
     */
    private void request(final PullToRefreshBase<XRecyclerView> refreshView, boolean showLoading, final boolean isFresh) {
        String token = SpFile.getString("token");

        RequestData.getComplainList(showLoading, getIntent().getStringExtra("PHONE"), handled + "", token, "", pageIndex, PAGE_COUNT, new HttpCallBack<Complaint.ComplaintBean>(Complaint.class, this) {

            @Override
            public void success(HttpResultBean<Complaint.ComplaintBean> bean) {
                // A null, missing or empty list leaves the adapter untouched; on a fresh load it shows
                // noDataAnimator's second child, while a pull-up past the last page keeps the rows shown.
                if (bean != null && bean.getDatas() != null && bean.getDatas().size() != 0) {
                    // Clearing inside success keeps the old rows if a fresh load fails. Pull-up
                    // pages skip the clear and are appended.
                    if (isFresh) {
                        adapter.clear();
                    }
                    // Child 0 of noDataAnimator is the list.
                    noDataAnimator.setDisplayedChild(0);
                    adapter.addAll(bean.getDatas());
                } else if (isFresh) {
                    noDataAnimator.setDisplayedChild(1);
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
                // Ends the pull gesture's refresh state. Loads started by a tab, by the first load
                // or by a filed complaint pass null and have none to end.
                if (refreshView != null)
                    refreshView.onRefreshComplete();
            }
        });
    }
}
