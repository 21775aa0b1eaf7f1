/*
 * Shows a paged, searchable list of travel agencies in a pull-to-refresh list. initView wires up
 * the list, the pull listener and the search key handler, builds the adapter over datas, and then
 * loads page 1. name, page, limitPage and region go into every request. A refresh or a search
 * resets page to 1, and onMore advances it. The reply handler replaces datas (page 1) or appends
 * to it, shows or hides the load-more footer from totalPage, and switches the ViewAnimator between
 * the list (child 0) and its other child (child 1).
 */
package com.dravevel.xian;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.xian.entity.TravelAgencyEntity;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class TravelAgencyQuery extends BaseActivity implements AdapterView.OnItemClickListener, PullDownView.OnPullDownListener, View.OnKeyListener {

    /**
     * Taken from the PullDownView in initView rather than bound directly.
     */
    private ListView listView;
    /**
     * Wraps the same datas instance, so changing datas and calling notifyDataSetChanged updates
     * the rows.
     */
    private CommonAdapter<TravelAgencyEntity> adapter;
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @Bind(R.id.travel_agency_search)
    EditText travel_agency_search;
    @Bind(R.id.pull_list_travel_agency)
    PullDownView pull_list_travel_agency;
    @Bind(R.id.animator_travel_agency)
    ViewAnimator animator_travel_agency;
    @Bind(R.id.ll_travel_agency)
    LinearLayout ll_travel_agency;

    /**
     * 搜索内容
     */
    private String name = "";
    /**
     * 页码
     */
    private int page = 1;
    /**
     * 每页条数
     */
    private int limitPage = 10;
    /**
     * 区域
     */
    private String region = "";
    private String[] regions = null;
    /**
     * 用户登陆标识
     */
    private String token = "";

    /**
     * Never reassigned; page-1 replies clear it and later pages append to it.
     */
    private ArrayList<TravelAgencyEntity> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_agencyx);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // Read once here and sent unchanged with every request.
        region = Config.REGION;
        includeTitleTv.setText("旅行社查询");
        listView = pull_list_travel_agency.getListView();
        listView.setOnItemClickListener(this);
        // The footer stays hidden until a reply shows that more pages exist.
        pull_list_travel_agency.setHideFooter();
        pull_list_travel_agency.setOnPullDownListener(this);
        travel_agency_search.setOnKeyListener(this);

        // The adapter is built before the first load, so it already exists when the reply calls
        // notifyDataSetChanged.
        setDataAdapter();
        getTravleAgencyData();
    }

    public void setDataAdapter() {
        adapter = new CommonAdapter<TravelAgencyEntity>(TravelAgencyQuery.this, datas, R.layout.item_travel_agencyx) {
            @Override
            public void convert(ViewHolder holder, TravelAgencyEntity travelAgencyEntity) {
                // The banner_default image from another R class is used both while loading and
                // when the load fails.
                Glide.with(TravelAgencyQuery.this).load(travelAgencyEntity.getLogobig()).error(com.dravevel.guide.R.mipmap.banner_default).placeholder(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_travle_agency_img));
                holder.setText(R.id.item_travle_agency_name, travelAgencyEntity.getName());
                // Uses a fixed placeholder text when the licence number is null or empty.
                holder.setText(R.id.item_travle_agency_content, "经营许可证号:" + (Utils.isnotNull(travelAgencyEntity.getLicenseno()) ? travelAgencyEntity.getLicenseno() : "暂无"));
            }
        };
        listView.setAdapter(adapter);
    }


    public void getTravleAgencyData() {
        loading();
        // page and limitPage are sent as strings; for example, page 3 goes as "3" with "10".
        RequestData.gettTravelAgencyList(name, page + "", limitPage + "", region, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e("旅行社列表----" + result);
                // datas is cleared on a page-1 reply before parsing, so that page replaces the
                // list instead of adding to it.
                if (page == 1) {
                    datas.clear();
                    pull_list_travel_agency.RefreshComplete();
                } else {
                    pull_list_travel_agency.notifyDidMore();
                }
                // The footer is hidden first and shown again below only when more pages remain.
                pull_list_travel_agency.setHideFooter();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0 && jsonObject.getJSONArray("datas").length() > 0) {
                        animator_travel_agency.setDisplayedChild(0);
                        JSONObject pageJosn = jsonObject.getJSONObject("page");
                        JSONArray array = jsonObject.getJSONArray("datas");
                        // Example: totalPage 3 with page 3 hides the footer; with page 2 it shows
                        // the footer so onMore can fire.
                        if (pageJosn.getInt("totalPage") <= page) {
                            pull_list_travel_agency.setHideFooter();
                        } else {
                            pull_list_travel_agency.setShowFooter();
                        }
                        for (int i = 0; i < array.length(); i++) {
                            Gson gson = new Gson();
                            // Each array element is taken back out as a JSON string and parsed
                            // into an entity by Gson.
                            datas.add(gson.fromJson(array.getString(i), TravelAgencyEntity.class));
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // An error code, or no agencies: a load-more gives its page back, so the
                        // next one asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        animator_travel_agency.setDisplayedChild(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    animator_travel_agency.setDisplayedChild(1);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The pull view is released as on a reply, and a load-more gives its page back.
                if (page == 1) {
                    pull_list_travel_agency.RefreshComplete();
                } else {
                    pull_list_travel_agency.notifyDidMore();
                    page--;
                }
                // Child 1 is shown on any error, even when earlier pages are already in the list.
                animator_travel_agency.setDisplayedChild(1);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel alike.
                dismiss();
            }
        });
    }

    @OnClick({R.id.include_title_ib_left, R.id.travel_agency_search, R.id.framelayout_tabindex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.travel_agency_search:
                // Tapping the search field only changes the container's gravity; searching itself
                // goes through onKey.
                ll_travel_agency.setGravity(Gravity.CENTER_VERTICAL);
                break;
            case R.id.framelayout_tabindex:
                // Clicks on the tab frame reach this case and do nothing.
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {
        // Resetting page makes the reply clear the list. The current name filter is kept.
        page = 1;
        getTravleAgencyData();
    }

    @Override
    public void onMore() {
        // page is advanced before the request; the reply handlers step it back when that page
        // fails or comes back empty.
        page++;
        getTravleAgencyData();
    }


    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean isHandled = false;
        // Example: typing "abc " searches for "abc"; an empty field searches with an empty name.
        String strSearch = travel_agency_search.getText().toString().trim();
        switch (keyCode) {
            case KeyEvent.KEYCODE_SEARCH:// 判断手机键盘是否是搜索键
            case KeyEvent.KEYCODE_ENTER:
                // Only the key-down event searches, so a press and release run one request; the up
                // event returns false.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    page = 1;
                    // Any search restarts at page 1, and its reply replaces the list.
                    name = strSearch;
                    getTravleAgencyData();
                    disMissKeyBorad();
                    isHandled = true;
                }
                break;
            default:
                break;
        }
        return isHandled;
    }
}
