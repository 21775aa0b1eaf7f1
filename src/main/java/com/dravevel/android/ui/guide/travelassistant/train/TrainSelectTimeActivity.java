/*
 * Lists the trains between two stations for one day and lets the user change the day. The first
 * list comes from the "BEAN" extra and the first date from the "tag" extra. The chosen day is
 * stored as a Calendar in txt_time's tag, which acts as the shared state: the previous and next
 * buttons shift it by one day, and the dialog replaces it. Each change calls request(), which
 * queries RequestData.getTrainList with that day and the "LOCATION1" and "LOCATION2" codes and
 * replaces the list with the result.
 */
package com.dravevel.android.ui.guide.travelassistant.train;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.guide.travelassistant.train.TrainSelectTimeAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.dialog.TimeSelectDialog;
import com.dravevel.android.entity.guide.travels.TrainListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.TimerUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.hubei.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Calendar;
import java.util.Date;

public class TrainSelectTimeActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    @Bind(R.id.txt_time)
    TextView txt_time;
    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.recyclerView)
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    /**
     * Not bound by ButterKnife; onCreate sets it to the inner list of the pull-to-refresh view.
     */
    XRecyclerView recyclerView;
    private TrainSelectTimeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainselecttime);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("TITLE");
        headView.setTitle(title);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));
        adapter = new TrainSelectTimeAdapter(this);
        // With the mode set to DISABLED, pull gestures are off, so the two refresh callbacks below
        // do nothing.
        pullToRefreshXRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(mDivider);
        TrainListBean trainListBean = (TrainListBean) getIntent().getSerializableExtra("BEAN");
        // Without this extra, txt_time gets no tag, and the first previous or next click starts
        // counting from the current day.
        Date date = (Date) getIntent().getSerializableExtra("tag");
        if (date != null) {
            setDate(date);
        }
        if (trainListBean != null) {
            // The first list is shown as it was passed in; no request is made until the day
            // changes.
            adapter.addAll(trainListBean.getTrainInfos());
        }
    }

    @OnClick(R.id.txt_before)
    public void onclick_beforeDay(View view) {
        // If no day is stored yet, the current day is used, so the first click shows yesterday.
        Calendar cal = (Calendar) txt_time.getTag();
        if (cal == null) {
            cal = Calendar.getInstance();
        }
        // The stored Calendar is changed in place, and Calendar rolls over months and years: one
        // day before day 1 of a month gives the last day of the month before.
        cal.add(Calendar.DATE, -1);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        // Calendar.MONTH counts from 0. The int addition runs before the string concatenation, so
        // month 2 (March) with day 5 gives "3月5日" plus the weekday text looked up by DAY_OF_WEEK
        // (Sunday is 1).
        txt_time.setText(cal.get(Calendar.MONTH) + 1 + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日" + TimerUtils.weekMap.get(week));
        txt_time.setTag(cal);
        // The new day is shown even if request() then stops because a station code is missing.
        request();
    }

    @OnClick(R.id.txt_next)
    public void onclick_nextDay(View view) {
        Calendar cal = (Calendar) txt_time.getTag();
        if (cal == null) {
            cal = Calendar.getInstance();
        }
        // Same steps as the previous-day handler, but one day forward.
        cal.add(Calendar.DATE, +1);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        txt_time.setText(cal.get(Calendar.MONTH) + 1 + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日" + TimerUtils.weekMap.get(week));
        txt_time.setTag(cal);
        request();
    }

    @OnClick(R.id.txt_time)
    public void onclick_time(View view) {
        TimeSelectDialog.Builder builder = new TimeSelectDialog.Builder(this);
        // A null date from the dialog is ignored, so the day and the list stay as they were.
        builder.setListener(new TimeSelectDialog.OnTimeSelectListener() {
            @Override
            public void select(Date date) {
                if (date != null) {
                    setDate(date);
                    request();
                }
            }
        });
        TimeSelectDialog timeSelectDialog = builder.create();
        timeSelectDialog.show();

    }

    /**
     * Unlike the previous and next handlers, this stores a new Calendar instead of changing the
     * one in the tag.
     */
    private void setDate(Date date) {
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int week = cal.get(Calendar.DAY_OF_WEEK);
            txt_time.setText(cal.get(Calendar.MONTH) + 1 + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日" + TimerUtils.weekMap.get(week));
            txt_time.setTag(cal);
        }
    }

    /**
     * Required by OnRefreshListener2; the mode set in onCreate means pulls never reach here.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
    }

    /**
     * Nothing is sent while no day is stored. If either station code extra is empty, a toast is
     * shown and the request is skipped.
     */
    private void request() {
        Calendar cal = (Calendar) txt_time.getTag();
        if (cal != null) {
            String fromCode = getIntent().getStringExtra("LOCATION1");
            String endCode = getIntent().getStringExtra("LOCATION2");
            if (TextUtils.isEmpty(fromCode)) {
                Toast.makeText(this, "没查询到您输入的起点", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(endCode)) {
                Toast.makeText(this, "没查询到您输入的终点", Toast.LENGTH_SHORT).show();
                return;
            }
            // The day is sent as a string in the pattern yyyy-MM-dd; any time of day in the
            // Calendar is dropped.
            String dateStr = TimerUtils.format(cal.getTime(), "yyyy-MM-dd");
            RequestData.getTrainList(dateStr, fromCode, endCode, new HttpCallBack<TrainListBean>(TrainListBean.class, this) {
                @Override
                public void success(HttpResultBean<TrainListBean> result) {
                    TrainListBean data = result.getData();
                    if (data != null) {
                        if (data.getTrainInfos() != null) {
                            // The list is cleared only when the response has train data; otherwise
                            // the old day's trains stay on screen while txt_time shows the new
                            // day.
                            adapter.clear();
                            adapter.addAll(data.getTrainInfos());
                        }
                    }
                }
            });
        }
    }


}
