/*
 * Shows bus stations near the current position. onCreate sets up a vertical list with dividers and
 * starts a location fix. MyHandler receives the fix and calls request, which asks the server for
 * stations within radius of that point and appends them to the adapter. The handler holds the
 * activity weakly, so a fix that arrives after the activity is gone is dropped.
 */
package com.dravevel.android.ui.guide.travelassistant.bus;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.dravevel.android.adapter.guide.travelassistant.bus.NearbusstationAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.travels.NearBusListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.mapview.impl.GaoDeMapManager;
import com.dravevel.common.hubei.R;

import java.lang.ref.WeakReference;

/**
 * Title:NearbusstationActivity
 * Description:附近公交站
 */

public class NearbusstationActivity extends BaseActivity {

    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private NearbusstationAdapter adapter;
    private MyHandler handler = new MyHandler(this);
    //查询半径
    private final static int radius = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearbusstation);
        ButterKnife.bind(this);
        headView.setTitle("附近公交站");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new NearbusstationAdapter(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));
        recyclerView.addItemDecoration(divider);
        GaoDeMapManager mapManager = new GaoDeMapManager(null);
        mapManager.startLocation(this, true, handler);
    }

    private void request(AMapLocation aMapLocation) {
        // Built as "lat,lng", the reverse of the order used on the bus query screen; for example
        // latitude 30.59 and longitude 114.3 give "30.59,114.3".
        String loaction = aMapLocation.getLatitude() + "," + aMapLocation.getLongitude();
        RequestData.getNearBusStation(radius + "", loaction, new HttpCallBack<NearBusListBean>(NearBusListBean.class, this) {
            @Override
            public void success(HttpResultBean<NearBusListBean> bean) {
                // addAll appends, so every fix that reaches the handler adds another batch instead
                // of replacing the list.
                adapter.addAll(bean.getDatas());
            }
        });

    }

    /**
     * 高德定位回调，根据定位结果查询附近公交站
     */
    public static class MyHandler extends Handler {
        private WeakReference<NearbusstationActivity> activity;

        public MyHandler(NearbusstationActivity activity) {
            super();
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity.get() != null) {
                // Every message is treated as a location result whatever its what value; a null
                // object sends no request.
                AMapLocation amapLocation = (AMapLocation) msg.obj;

                if (amapLocation != null) {
                    activity.get().request(amapLocation);
                }
            }

        }
    }


}
