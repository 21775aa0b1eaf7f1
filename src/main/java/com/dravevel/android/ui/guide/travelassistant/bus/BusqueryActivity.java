/*
 * Lets the user look up bus routes between two places, where each side is either typed text or the
 * current location fix. onCreate starts a location fix that MyHandler stores as city and a
 * "lng,lat" location. A search then geocodes each typed side through requestLocation, and the
 * replies come back through the same handler. Once both coordinates and the city are known,
 * openResult records the search in a JSON history kept in shared preferences and opens
 * QueryresultActivity with the names, the city and the coordinates. The history is shown in the
 * list, with a footer that erases it.
 */
package com.dravevel.android.ui.guide.travelassistant.bus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.dravevel.android.adapter.guide.travelassistant.bus.BusqueryAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.guide.travels.LocationBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.android.view.mapview.impl.GaoDeMapManager;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Title:BusqueryActivity
 * Description:
 * 公交查询
 */
public class BusqueryActivity extends BaseActivity {


    @Bind(R.id.headView)
    HeadView headView;
    //  起点
    @Bind(R.id.edt_mylocation)
    EditText edt_mylocation;
    //    终点
    @Bind(R.id.edt_toLocation)
    EditText edt_toLocation;

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    private BusqueryAdapter adapter;

    /**
     * Each holds a "lng,lat" string for its side; an empty string means that side's geocode reply
     * is still pending.
     */
    private String startLocation;
    private String endLocation;
    private String city;
    /**
     * city and location are set only by the location fix in MyHandler and stay null until it
     * arrives.
     */
    private String location;

    /**
     * The handler holds this activity only weakly, so a pending location or geocode message does
     * not keep a closed activity alive.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * A field whose hint equals MY_LOCATION may be left empty and then stands for the current
     * position; the two hint constants mark fields that must be typed.
     */
    private final String MY_LOCATION = "我的位置";
    private final String END_HINT = "输入终点";
    private final String START_HINT = "输入起点";
    /**
     * Set by the first call to openResult() so that only one result screen opens per search;
     * getlocation() clears it again.
     */
    private boolean resultOpened = false;
    /**
     * Preference key for the search history, stored as a JSON array of the strings built in
     * openResult().
     */
    private final static String LOCAL_SAVE_KEY = "com.dravevel.android.ui.guide.travelassistant.bus.data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busquery);
        ButterKnife.bind(this);
        headView.setTitle("公交查询");

        headView.setMenuText("附近公交站");
        headView.setMenuShown(true);
        // The header menu opens the list of nearby bus stations.
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                Intent intent = new Intent(BusqueryActivity.this, NearbusstationActivity.class);
                startActivity(intent);

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_guide_divider_1_item));

        // Footer shown below the history entries; tapping it erases both the stored history and
        // the visible list.
        View v = LayoutInflater.from(this).inflate(R.layout.view_recyle_delete_history, null);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        recyclerView.addFootView(v);
        adapter = new BusqueryAdapter(this);
        // Fills the list from preferences; when nothing is stored, get returns an empty list and
        // the list starts empty.
        adapter.addAll(get());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Until this fix reaches the handler, city is null, so a search started earlier cannot
        // open a result.
        GaoDeMapManager mapManager = new GaoDeMapManager(null);
        mapManager.startLocation(this, true, handler);

    }

    @OnClick(R.id.btn_search)
    public void onclick_search(View v) {
        getlocation();
    }

    @OnClick(R.id.img_change)
    public void onclick_change(View v) {
        String value = edt_mylocation.getText().toString();
        edt_mylocation.setText(edt_toLocation.getText().toString());
        edt_toLocation.setText(value);
        // Hints are swapped along with the text, so the MY_LOCATION hint moves with its side.
        String hint = edt_mylocation.getHint().toString();
        edt_mylocation.setHint(edt_toLocation.getHint().toString());
        edt_toLocation.setHint(hint);
        // The prompt hints are then set back to fit their field. For example, start hint "我的位置"
        // and end hint "输入终点" become "输入终点" and "我的位置" after the swap, and the start hint is then
        // corrected to "输入起点".
        String tempHint = edt_mylocation.getHint().toString();
        if (END_HINT.equals(tempHint)) {
            edt_mylocation.setHint(START_HINT);
        }
        String tempEndHint = edt_toLocation.getHint().toString();
        if (START_HINT.equals(tempEndHint)) {
            edt_toLocation.setHint(END_HINT);
        }
    }

    /**
     * Reads the whole stored list, appends the entry and writes the list back; duplicates are
     * kept, so repeating a search adds another entry.
     */
    private void save(String value) {
        List<String> values = get();
        if (values != null) {
            values.add(value);
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(values);
        SpFile.putString(LOCAL_SAVE_KEY, jsonStr);

    }

    /**
     * A missing or empty preference gives an empty list. A new list is built on every call, so
     * callers may add to it.
     */
    private List<String> get() {
        String jsonValue = SpFile.getString(LOCAL_SAVE_KEY);
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonValue)) {
            Gson gson = new Gson();
            List<String> tempList = gson.fromJson(jsonValue, new TypeToken<List<String>>() {
            }.getType());
            list.addAll(tempList);
        }
        return list;
    }

    /**
     * Writes an empty string rather than removing the key; get reads that as no history.
     */
    private void delete() {
        SpFile.putString(LOCAL_SAVE_KEY, "");
        adapter.clear();

    }


    /**
     * Both sides start from the GPS position "lng,lat". A side with typed text is cleared and
     * filled in later by the handler once its geocode returns. An empty field whose hint is not
     * MY_LOCATION stops the search with a prompt.
     */
    public void getlocation() {
        // Reset on every search so that this search may open one result screen.
        resultOpened = false;
        String startAdr = edt_mylocation.getHint().toString();
        String endAdr = edt_toLocation.getHint().toString();
        String startAdrText = edt_mylocation.getText().toString();
        String endAdrText = edt_toLocation.getText().toString();
        // The start side is checked first. For example, a start hint of "输入起点" with no text shows
        // "请输入起点" and sends no request.
        if (!MY_LOCATION.equals(startAdr) && TextUtils.isEmpty(startAdrText)) {
            Toast.makeText(this, "请输入起点", Toast.LENGTH_SHORT).show();
        } else if (!MY_LOCATION.equals(endAdr) && TextUtils.isEmpty(endAdrText)) {
            Toast.makeText(this, "请输入终点", Toast.LENGTH_SHORT).show();
        } else {
            // Untyped sides keep the fix coordinates. For example, with start empty under the
            // MY_LOCATION hint and end "X", start is the fix, end becomes "" and X is geocoded
            // with what 2; the reply finds start filled and opens the result.
            startLocation = location;
            endLocation = location;
            if (!TextUtils.isEmpty(startAdrText)) {
                // Clearing marks this side as pending, so the handler for the other side waits
                // instead of opening a result with this side's fix coordinates.
                startLocation = "";
                requestLocation(startAdrText, 1);
            }


            // When both sides are typed, two requests run; the first reply finds the other side
            // empty and waits, and the second reply opens the result.
            if (!TextUtils.isEmpty(endAdrText)) {
                endLocation = "";
                requestLocation(endAdrText, 2);
            }

        }
    }

    /**
     * Only the first geocode match is used. No match is reported with a prompt; if the first entry
     * is null, no message is sent and this search never completes.
     */
    private void requestLocation(String address, final int what) {
        RequestData requestData = new RequestData();
        // The callback is created with this activity as its context.
        requestData.getLocation(address, new HttpCallBack<LocationBean>(LocationBean.class, this) {
            @Override
            public void success(HttpResultBean<LocationBean> bean) {
                if (bean.getDatas() == null || bean.getDatas().isEmpty()) {
                    Toast.makeText(BusqueryActivity.this, "没有找到该地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                LocationBean firstMatch = bean.getDatas().get(0);
                if (firstMatch != null) {
                    // what passes straight through as msg.what, so 1 fills the start and 2 fills
                    // the end; obj is the match's location string.
                    Message msg = handler.obtainMessage(what, firstMatch.getLocation());
                    handler.sendMessage(msg);
                }
            }
        });
    }


    /**
     * 处理高德定位结果（0）以及起点（1）、终点（2）的地址解析结果
     */
    public static class MyHandler extends Handler {
        private WeakReference<BusqueryActivity> activity;

        public MyHandler(BusqueryActivity activity) {
            super();
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has been collected, the message is dropped.
            if (activity.get() != null) {
                BusqueryActivity activity = this.activity.get();
                switch (msg.what) {
                    case 0:
                        // A null fix leaves city and location unchanged.
                        AMapLocation amapLocation = (AMapLocation) msg.obj;
                        if (amapLocation != null) {
                            activity.city = amapLocation.getCity();
                            // Longitude comes first. For example, longitude 114.3 and latitude
                            // 30.59 give "114.3,30.59".
                            activity.location = amapLocation.getLongitude() + "," + amapLocation.getLatitude();
                        }
                        break;
                    case 1:
                        activity.startLocation = msg.obj.toString();
                        // Opens only when the other side is filled and the city is known; the
                        // resultOpened guard stops a second opening.
                        if (!TextUtils.isEmpty(activity.endLocation) && !TextUtils.isEmpty(activity.city)) {
                            activity.openResult();
                        }
                        break;
                    case 2:
                        activity.endLocation = msg.obj.toString();
                        if (!TextUtils.isEmpty(activity.startLocation) && !TextUtils.isEmpty(activity.city)) {
                            activity.openResult();
                        }
                        break;
                }
            }

        }
    }

    /**
     * History entry format is "start|startLoc--end|endLoc--city". For example,
     * "我的位置|114.30,30.59--Station|114.42,30.61--City". An empty field is recorded as MY_LOCATION.
     */
    private void openResult() {
        // Guards against both geocode replies opening a screen for the same search.
        if (!resultOpened) {
            resultOpened = true;
            // An empty field is recorded under the MY_LOCATION name.
            String startAdr = edt_mylocation.getText().toString().equals("") ? MY_LOCATION : edt_mylocation.getText().toString();
            String endAdr = edt_toLocation.getText().toString().equals("") ? MY_LOCATION : edt_toLocation.getText().toString();
            String value = startAdr + "|" + startLocation + "--" + endAdr + "|" + endLocation + "--" + city;
            // The entry is added to the visible list and stored before the result screen starts.
            adapter.add(value);
            save(value);
            Intent intent = new Intent(this, QueryresultActivity.class);
            // QueryresultActivity reads these keys: tag holds the names, CONTENT the city, and
            // LOCATION1 and LOCATION2 the start and end coordinates.
            intent.putExtra("tag", startAdr + "," + endAdr);
            intent.putExtra("CONTENT", city);
            intent.putExtra("LOCATION1", startLocation);
            intent.putExtra("LOCATION2", endLocation);
            startActivity(intent);

        }
    }
}
