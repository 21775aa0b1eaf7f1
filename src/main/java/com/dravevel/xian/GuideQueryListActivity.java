/*
 * Shows a paged, pull-to-refresh list of tour guides, filtered by a name from the starting intent
 * and by the configured region, and opens a detail screen for a tapped guide. The datas list
 * starts with a placeholder entity named "noname", which the adapter draws as an image row instead
 * of guide fields; real guides follow it. The page field is shared between the pull callbacks and
 * the request callback: onRefresh sets it to 1 and onMore increments it before getData, and a
 * failed or empty load-more steps it back. The animator shows child 0 for results and child 1
 * otherwise.
 */
package com.dravevel.xian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.xian.entity.GuideEntity;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * @desc 导游列表
 */
public class GuideQueryListActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullDownView.OnPullDownListener {

    @Bind(R.id.animator_guide)
    ViewAnimator animator_guide;
    @Bind(R.id.pull_list_guide)
    PullDownView pull_list_guide;
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    /**
     * Taken from the pull view rather than bound directly; the item click listener and the adapter
     * are attached to it.
     */
    private ListView listView;

    private CommonAdapter<GuideEntity> adapter;

    /**
     * Search name from the intent extra "data", sent unchanged with every page request.
     */
    private String name = "";
    /**
     * 1-based number of the last requested page; limitPage is the page size sent with it.
     */
    private int page = 1;
    private int limitPage = 10;
    private String region = "";
    /**
     * Mutated in place by the request callback; the adapter is given this list once, in
     * setDataAdapter.
     */
    private ArrayList<GuideEntity> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_listx);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        name = getIntent().getStringExtra("data");
        // Seed the placeholder before the adapter is created, so its row shows at once, before any
        // reply arrives.
        GuideEntity firstData = new GuideEntity();
        firstData.setName("noname");
        datas.add(firstData);
        region = Config.REGION;
        includeTitleTv.setText("导游查询");
        listView = pull_list_guide.getListView();
        listView.setOnItemClickListener(this);
        // The load-more footer stays hidden until a reply reports more pages than the current one.
        pull_list_guide.setHideFooter();
        pull_list_guide.setOnPullDownListener(this);
        setDataAdapter();
        getData();
    }

    public void setDataAdapter() {
        adapter = new CommonAdapter<GuideEntity>(this, datas, R.layout.item_guide_query) {
            @Override
            public void convert(ViewHolder holder, GuideEntity guideEntity) {
                // The check is by name only, so a guide whose name is literally "noname" would
                // also be drawn as the placeholder.
                if (guideEntity.getName().equals("noname")) {
                    holder.setVisible(R.id.item_iv_guide_query, true);
                    holder.setVisible(R.id.item_ll_guide_query, false);
                } else {
                    holder.setVisible(R.id.item_iv_guide_query, false);
                    holder.setVisible(R.id.item_ll_guide_query, true);
                    holder.setText(R.id.item_name_guide_query, guideEntity.getName());
                    holder.setText(R.id.item_sex_guide_query, "导游性别:" + guideEntity.getSex());
                    holder.setText(R.id.item_number_guide_query, "导游证号:" + guideEntity.getIdentification());
                    holder.setText(R.id.item_level_guide_query, "导游等级:" + guideEntity.getLevel());
                }
            }
        };
        listView.setAdapter(adapter);
    }

    private void getData() {
        loading();
        RequestData.gettGuideList(name, page + "", limitPage + "", region, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                Log.e("导游列表----" + s);
                // Page 1 is a refresh: the list is reset to just the placeholder before new rows
                // are appended. A later page only ends the load-more state.
                if (page == 1) {
                    datas.clear();
                    GuideEntity firstData = new GuideEntity();
                    firstData.setName("noname");
                    datas.add(firstData);
                    pull_list_guide.RefreshComplete();
                } else {
                    pull_list_guide.notifyDidMore();
                }
                // Hide the footer first; it is shown again below only when more pages remain.
                pull_list_guide.setHideFooter();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0 && jsonObject.getJSONArray("datas").length() > 0) {
                        animator_guide.setDisplayedChild(0);
                        JSONObject pageJosn = jsonObject.getJSONObject("page");
                        JSONArray array = jsonObject.getJSONArray("datas");
                        // Example: with totalPage 3 and page 2, the footer is shown for a further
                        // load; at page 3 it stays hidden.
                        if (pageJosn.getInt("totalPage") <= page) {
                            pull_list_guide.setHideFooter();
                        } else {
                            pull_list_guide.setShowFooter();
                        }
                        for (int i = 0; i < array.length(); i++) {
                            Gson gson = new Gson();
                            // Each element is read as a JSON string and mapped onto GuideEntity by
                            // Gson.
                            GuideEntity e = gson.fromJson(array.getString(i), GuideEntity.class);
                            datas.add(e);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // An error code, or no guides: a load-more gives its page back, so the
                        // next one asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        animator_guide.setDisplayedChild(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    animator_guide.setDisplayedChild(1);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // The pull view is released as on a reply, and a load-more gives its page back.
                if (page == 1) {
                    pull_list_guide.RefreshComplete();
                } else {
                    pull_list_guide.notifyDidMore();
                    page--;
                }
                animator_guide.setDisplayedChild(1);
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Runs at the end of each request and closes the dialog opened by loading() in
                // getData.
                dismiss();
            }
        });
    }

    @OnClick({R.id.include_title_ib_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Row positions are one ahead of datas: position i reads datas[i - 1], so position 1 is
        // the placeholder at index 0 and opens nothing.
        if (i == 1) {
            // 空占位项
        } else {
            Intent intent = new Intent(this, GuideQueryInfoActivity.class);
            intent.putExtra("name", datas.get(i - 1).getName());
            intent.putExtra("sex", datas.get(i - 1).getSex());
            intent.putExtra("number", datas.get(i - 1).getIdentification());
            intent.putExtra("level", datas.get(i - 1).getLevel());
            goToOtherClass(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Restart at page 1; onSuccess then rebuilds the list from the placeholder.
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // Advance before requesting. If that page fails or comes back empty, the callbacks step
        // page back, so the next pull retries it.
        page++;
        getData();
    }
}
