/*
 * Shows a paged, pull-to-refresh list of local-said items of the type given in the fragment
 * arguments. onCreateView binds the views, and onActivityCreated wires the layout manager, adapter
 * and refresh listener. The first load starts only when the host calls fristRequest, and runs at
 * once or from onActivityCreated, depending on whether the adapter exists yet. Pull-down reloads
 * page 1 and replaces the list, while pull-up asks for the next page and appends it. A failed
 * pull-up rolls the page number back.
 */
package com.dravevel.android.fragment.guide.local;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.Local.LocalsaidAdapter;
import com.dravevel.android.entity.guide.LocalSaidBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.hubei.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class LocalsaidListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    @Bind(R.id.txt_empty)
    TextView txt_empty;

    private LocalsaidAdapter adapter;
    @Bind(R.id.recyclerView)
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    /**
     * 1-based number of the page last requested, shared by both pull handlers and the error
     * rollback.
     */
    private int pageIndex;
    /**
     * Page size sent with every request.
     */
    private final int PAGE_COUNT = 10;
    XRecyclerView recyclerView;
    /**
     * True until fristRequest is called; together with whether adapter is null, it decides when
     * the first load runs.
     */
    private boolean isFrist;

    /**
     * Starts on page 1 with the first load still pending.
     */
    public LocalsaidListFragment() {
        pageIndex = 1;
        isFrist = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_localsaid_list, container, false);
        // Binding must come before onActivityCreated, which uses pullToRefreshXRecyclerView.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        adapter = new LocalsaidAdapter(getContext());
        // This fragment handles both pull directions.
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // A first load asked for before the fragment was attached starts now.
        if (!isFrist) {
            request(null, true, true);
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        // Back to page 1; isFresh is true, so a successful reply replaces the list instead of
        // appending.
        pageIndex = 1;
        request(pullToRefreshBase, false, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {
        // Raised before the request, so after pages 1 and 2 a pull-up asks for page 3; if that
        // fails, error lowers it back to 2.
        pageIndex++;
        request(pullToRefreshBase, false, false);
    }

    /**
     * Only the first call has any effect; later calls are ignored even if the first load failed.
     * When the adapter is still null, only the flag changes, and onActivityCreated makes the
     * request.
     */
    public void fristRequest(){
        if (isFrist) {
            isFrist = false;
            if (adapter != null) {
                request(null, true, true);
            }
        }
    }
    /**
     * 分页刷新数据
     *  @param pullToRefreshBase
     * @param showLoading
     */
    private void request(final PullToRefreshBase<XRecyclerView> pullToRefreshBase,
                         boolean showLoading, final boolean isFresh) {
        // getArguments() must be non-null here; a missing "type" entry is sent as "".
        String type=getArguments().getString("type","");
        // showLoading is true only for the first load, and pull requests pass false.
        RequestData.getLocalSaid(showLoading, PAGE_COUNT, pageIndex,type, new HttpCallBack<LocalSaidBean>(LocalSaidBean.class, getContext()) {

            @Override
            public void success(HttpResultBean<LocalSaidBean> bean) {
                // A null bean or null data list leaves the list as it is.
                if (bean != null && bean.getDatas() != null) {
                    if (isFresh) {
                        // An empty first page shows the empty text under the emptied list, which a
                        // pull-down can still reload.
                        if (bean.getDatas().isEmpty()) {
                            txt_empty.setVisibility(View.VISIBLE);
                            adapter.clear();
                            return;
                        } else {
                            txt_empty.setVisibility(View.GONE);
                            pullToRefreshXRecyclerView.setVisibility(View.VISIBLE);
                        }
                        // A non-empty fresh page replaces the old items, and a non-fresh page is
                        // added after them.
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
                // Only pull-started requests pass a refresh view to stop; the first load passes
                // null.
                super.onFinished();
                if (pullToRefreshBase != null) {
                    pullToRefreshBase.onRefreshComplete();
                }
            }
        });
    }

}
