/*
 * Shows the details of one train. The header texts and the seat price list come straight from the
 * TrainListBean passed in the "BEAN" extra. A second list is filled later from a
 * RequestData.getTrainDetail call, which uses the train code and departure date from that bean
 * plus the "LOCATION1" and "LOCATION2" extras. The two RecyclerViews each get their own layout
 * manager and adapter before any data arrives, so the network callback only has to append rows.
 */
package com.dravevel.android.ui.guide.travelassistant.train;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.travelassistant.train.TrainDetailAdapter;
import com.dravevel.android.adapter.guide.travelassistant.train.TrainDetailPriceAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.travels.TrainDetailBean;
import com.dravevel.android.entity.guide.travels.TrainListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.FullyLinearLayoutManager;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;

public class TrainDetailActivity extends BaseActivity {

    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.txt_startTime)
    TextView txt_startTime;
    @Bind(R.id.txt_startAdr)
    TextView txt_startAdr;
    /**
     * This id comes from the com.dravevel.guide R class, not the app's R; the binder looks the view
     * up under the same id, so both must change together.
     */
    @Bind(com.dravevel.guide.R.id.txt_code)
    TextView txt_code;
    @Bind(R.id.txt_time)
    TextView txt_time;
    @Bind(R.id.txt_endAdr)
    TextView txt_endAdr;
    @Bind(R.id.txt_endTime)
    TextView txt_endTime;
    @Bind(R.id.recyclerView_price)
    RecyclerView recyclerView_price;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled only from the network response in getRequest; it starts empty.
     */
    private TrainDetailAdapter adapter;
    /**
     * Filled once in onCreate from the seat list of the bean passed in.
     */
    private TrainDetailPriceAdapter priceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traindetail);
        // Must come after setContentView, because it looks the views up in the layout just set;
        // the @Bind fields are null until it runs.
        ButterKnife.bind(this);
        headView.setTitle("车次详情");
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(FullyLinearLayoutManager.VERTICAL);
        adapter = new TrainDetailAdapter(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // A layout manager can serve only one RecyclerView, so the price list gets a second one
        // rather than sharing the one above.
        FullyLinearLayoutManager manager_price = new FullyLinearLayoutManager(this);
        manager_price.setOrientation(FullyLinearLayoutManager.VERTICAL);
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(getResources().getDrawable(R.drawable.shape_guide_divider_1_item));

        priceAdapter = new TrainDetailPriceAdapter(this);
        recyclerView_price.addItemDecoration(mDivider);
        recyclerView_price.setLayoutManager(manager_price);
        recyclerView_price.setAdapter(priceAdapter);

        // If the extra is missing, the texts keep their layout values and neither list gets data,
        // because no request is made.
        TrainListBean bean = (TrainListBean) getIntent().getSerializableExtra("BEAN");
        if (bean != null) {
            txt_startTime.setText(bean.getDeptTime());
            txt_startAdr.setText(bean.getDeptStationName());
            txt_code.setText(bean.getTrainCode());
            txt_time.setText(bean.getRunTime());
            txt_endTime.setText(bean.getArrTime());
            txt_endAdr.setText(bean.getArrStationName());
            // The request runs asynchronously, so the price list below is filled first; the second
            // list appears only when the callback fires.
            getRequest(bean.getTrainCode(), bean.getDeptDate());
            priceAdapter.addAll(bean.getSeatList());
        }
    }

    /**
     * The route codes are read from the intent here, not passed in; they go to the request
     * unchecked, even when empty or null.
     */
    public void getRequest(String traiNum, String date) {
        String fromCode = getIntent().getStringExtra("LOCATION1");
        String endCode = getIntent().getStringExtra("LOCATION2");
        RequestData.getTrainDetail(traiNum, date, fromCode, endCode, this, new HttpCallBack<TrainDetailBean>(TrainDetailBean.class, this) {
            @Override
            public void success(HttpResultBean<TrainDetailBean> result) {
            }

            // The raw response string is parsed with Gson here instead of using the typed success
            // hook. The null checks cover an empty body, for which Gson returns null, and a
            // response without an outer data object; in both cases nothing is added.
            @Override
            public void onSuccess(String result) {
                Gson myGson = new Gson();
                TrainDetailBean trainDetailBean = myGson.fromJson(result, TrainDetailBean.class);
                if (trainDetailBean != null) {
                    if (trainDetailBean.getData() != null) {
                        // addAll appends and nothing clears the adapter, which is fine because the
                        // request runs once per onCreate.
                        adapter.addAll(trainDetailBean.getData().getData());
                    }
                }
            }
        });
    }

}
