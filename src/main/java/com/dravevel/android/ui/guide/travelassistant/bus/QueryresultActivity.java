/*
 * Shows the transit routes for one search opened from BusqueryActivity. onCreate reads the place
 * names, the city and both "lng,lat" coordinates from the intent extras. It sets up the list
 * inside a pull-to-refresh wrapper with pulling turned off, then calls request once. When the
 * reply arrives, its transits are appended to the adapter; a reply with no data leaves the list
 * empty.
 */
package com.dravevel.android.ui.guide.travelassistant.bus;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.travelassistant.bus.QueryresultAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.travels.bus.BusListbean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.hubei.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Title:QueryresultActivity
 * Description:
 * 查询
 */
public class QueryresultActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.recyclerView)
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;

    private QueryresultAdapter adapter;
    /**
     * The inner list taken from the wrapper in onCreate; the layout manager, adapter and divider
     * go on it, not on the wrapper.
     */
    XRecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queryresult);
        ButterKnife.bind(this);
        headView.setTitle("查询结果");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new QueryresultAdapter(this);
        // "tag" holds "startName,endName" as put by BusqueryActivity.openResult().
        adapter.setValue(getIntent().getStringExtra("tag"));
        // Pulling is turned off, so the two refresh callbacks below are left empty.
        pullToRefreshXRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        recyclerView =pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_guide_divider_item));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // CONTENT is the city, and LOCATION1 and LOCATION2 are the start and end coordinates, as
        // openResult puts them.
        String city = getIntent().getStringExtra("CONTENT");
        String startLocation = getIntent().getStringExtra("LOCATION1");
        String endLocation = getIntent().getStringExtra("LOCATION2");
        request(city, startLocation, endLocation);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> pullToRefreshBase) {

    }


    public void request(final String city, String startLocation, final String endLocation) {
        // The arguments are passed in the order city, end coordinate, start coordinate.
        RequestData.getBusList(city, endLocation, startLocation, new HttpCallBack<BusListbean>(BusListbean.class, this) {
            @Override
            public void success(HttpResultBean<BusListbean> resultBean) {
                BusListbean bean = resultBean.getData();
                // A reply without data adds nothing and shows no message.
                if (bean != null) {
                   adapter.addAll(bean.getTransits());
                }
            }
        });

    }

}
