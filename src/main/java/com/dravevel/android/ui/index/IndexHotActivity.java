/*
 * Shows a pull-to-refresh, paged list of topics or activities, chosen by the integer "type" passed
 * in the intent. onCreate binds the views, and init reads the type, sets the title, builds the
 * matching adapter, then requests the first page. The page field is shared state: onRefresh resets
 * it to 1 and onMore advances it. Each response callback reads page to decide whether to replace
 * or append rows, and a failed load-more steps page back. A single lazily created dialog is shown
 * by loading before each request and hidden in onFinished.
 */
package com.dravevel.android.ui.index;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class IndexHotActivity extends BaseActivity implements PullDownView.OnPullDownListener {


    @Bind(R.id.binding_phone_back)
    ImageView bindingPhoneBack;
    @Bind(R.id.binding_phone_title)
    AlwaysMarqueeTextView bindingPhoneTitle;
    @Bind(R.id.index_hot_pull_list)
    PullDownView indexHotPullList;
    @Bind(R.id.ib_load_error)
    ImageButton ibLoadError;
    @Bind(R.id.include_no_data_name)
    TextView includeNoDataName;
    @Bind(R.id.ll_web_activity_anim)
    LinearLayout llWebActivityAnim;
    @Bind(R.id.framelayout_tabindex)
    FrameLayout framelayoutTabindex;
    @Bind(R.id.animator_index_hot)
    ViewAnimator animatorIndexHot;

    /**
     * 1 selects topics; 2 and 3 select activity lists that differ only in the data type sent; 3
     * also reads a region from the intent.
     */
    private int type = 1;
    private  ListView listView;
    /**
     * The adapter is built over this same list object, so clearing it and adding to it, followed
     * by notifyDataSetChanged, is how rows change.
     */
    private List<NewsEntity> dataList = new ArrayList<>();// 数据源
    private CommonAdapter<NewsEntity> commonAdapter = null;
    private String title = "";
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also compared with the returned count to decide whether
     * the load-more footer is shown.
     */
    private int limitPage = 10;
    /**
     * Stays empty unless type is 3.
     */
    private String region = "";
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_hot);
        ButterKnife.bind(this);
        init();
    }

    /**
     * 传值初始化
     */
    public void init() {
        // Falls back to 1 when the intent carries no "type" extra.
        type = getIntent().getIntExtra("type", 1);
        // Types 2 and 3 get the same title; any type outside 1 to 3 gets an empty one.
        title = type == 1 ? "专题" : type == 2 ? "活动" : (type == 3 ? "活动" : "");
        if (type == 3) {
            // getStringExtra gives null when the extra is absent, and that value is what later
            // goes out as the region argument.
            region = getIntent().getStringExtra("region");
        }
        bindingPhoneTitle.setText(title);
        listView = indexHotPullList.getListView();
        indexHotPullList.setOnPullDownListener(this);
        // The footer stays hidden until a response returns a full page.
        indexHotPullList.setHideFooter();
        // The adapter must exist before getData, because the response callbacks call
        // notifyDataSetChanged on it.
        setDataLayout();
        getData();
    }

    /**
     * 获取数据
     */
    public void getData() {
        // For a first page, child 1 stays shown until a response with code 0 and at least one item
        // switches to child 0. A next page keeps the rows shown.
        if (page == 1) {
            animatorIndexHot.setDisplayedChild(1);
        }
        // A type outside 1 to 3 sends no request, leaving the loading child of the animator shown.
        if (type == 1) {
            setZTData();
        } else if ( type == 2 || type == 3) {
            String dataType = "";
            if (type == 3) {
                dataType = Config.JQHD;
            } else if (type == 2) {
                dataType = Config.RMHD;
            }
            getHotActivity(dataType);

        }


    }

    /**
     * 设置布局
     */
    public void setDataLayout() {
        // Each list type gets its own row layout and click target; both adapters share dataList.
        if (1 == type) {
            //适配器
            commonAdapter = new CommonAdapter<NewsEntity>(this, dataList, R.layout.tab_hot_topic_item) {
                @Override
                public void convert(ViewHolder holder, final NewsEntity news) {
                    // The same default banner is used while the cover loads and when it fails.
                    Glide.with(IndexHotActivity.this)
                            .load(news.getCover())
                            .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                            .error(com.dravevel.guide.R.mipmap.banner_default)
                            .into(((ImageView) holder.getView(R.id.item_hot_topic_img)));
                    holder.setText(R.id.item_hot_topic_name, news.getTitle());

                    holder.setText(R.id.item_hot_topic_time, news.getOpenTime());

                    holder.setOnClickListener(R.id.item_hot_topic_img, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the cover opens a page under Constant.STRATEGY. It passes
                            // the id as a string and the channel name in the slot where the
                            // activity rows pass the title.
                            RequestHtmlData.hrefHtmlPage(Constant.STRATEGY, (news.getId()) + "", news.getChannelName(), news.getContent(), news.getCover(), "", true);

                        }
                    });

                }
            };
            //适配器
            listView.setAdapter(commonAdapter);
        } else if (2 == type || type == 3) { //活动布局
            commonAdapter = new CommonAdapter<NewsEntity>(this, dataList, R.layout.item_index_activity) {
                @Override
                public void convert(ViewHolder holder, final NewsEntity news) {
                    Glide.with(IndexHotActivity.this)
                            .load(news.getCover())
                            .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                            .error(com.dravevel.guide.R.mipmap.banner_default)
                            .into(((ImageView) holder.getView(R.id.item_activity_img)));

                    holder.setText(R.id.item_activity_title, news.getTitle());
                    // Begin time, end time and address each fall back to a fixed placeholder text
                    // when Utils.isnotNull rejects the value.
                    holder.setText(R.id.item_activity_start_time, "开始时间：" + (Utils.isnotNull(news.getBeginTime()) ? news.getBeginTime() : "暂无"));
                    holder.setText(R.id.item_activity_end_time, "结束时间：" + (Utils.isnotNull(news.getEndTime()) ? news.getEndTime() : "暂无"));

                    holder.setText(R.id.item_activity_address, "活动地点：" + (Utils.isnotNull(news.getAddress()) ? news.getAddress() : "暂无"));

                    // Here the whole row is the click target, not only the image.
                    holder.setOnClickListener(R.id.ll_index_activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RequestHtmlData.hrefHtmlPage(Constant.ACTIVITY, news.getId() + "", news.getTitle(), news.getContent(), news.getCover(), "", true);

                        }
                    });


                }
            };


        }
        listView.setAdapter(commonAdapter);
    }

    /**
     * 热门专题
     */
    public void setZTData() {

        // Paired with dismiss in onFinished, which runs after either success or error.
        loading();

        // The page number and page size are sent as strings, with Constant.RMZT as the category
        // and the current region.
        RequestData.getActivityList(page + "", "", "0", Constant.UPDATE_TIME, Constant.DESC, Constant.RMZT, limitPage + "", Constant.VIEWCOUNTDEST, region, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // With the xUtils cache callback, returning false means any cached result is not
                // used and the network result is awaited.
                return false;
            }

            @Override
            public void onSuccess(String result) {

                Log.e("热门专题---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray array = jsonObject.getJSONArray("datas");
                    // A first page replaces the list (refresh), while a later page appends to it.
                    // The pull view's matching indicator is ended in both cases before parsing.
                    if (page == 1) {
                        dataList.clear();
                        indexHotPullList.RefreshComplete();

                    } else {
                        indexHotPullList.notifyDidMore();
                    }
                    // a full page may have more after it: reaching the footer loads the next
                    indexHotPullList.setFooterShown(array.length() == limitPage);
                    // With limitPage 10, a response of 10 items keeps the footer and 4 items hides
                    // it. Rows are added only when code is 0 and the array is non-empty, so an
                    // empty first page leaves the list cleared and the loading child shown.
                    if (jsonObject.getInt("code") == 0 && array.length() > 0) {
                        animatorIndexHot.setDisplayedChild(0);
                        for (int i = 0; i < array.length(); i++) {
                            // Each array element is read back as a JSON string and parsed by Gson
                            // into a NewsEntity.
                            Gson gson = new Gson();
                            dataList.add(gson.fromJson(array.getString(i), NewsEntity.class));
                        }
                        commonAdapter.notifyDataSetChanged();
                    }


                } catch (Exception e) {
                    // Any parse or field error is logged, and the rest of this response is
                    // ignored.
                    Log.e(e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The pull view's indicator ends; a failed next page is asked for again by the next
                // load-more.
                if (page == 1) {
                    indexHotPullList.RefreshComplete();
                } else {
                    // For example, if page 3 fails, page returns to 2, so the next onMore requests
                    // page 3 again.
                    page--;
                    indexHotPullList.notifyDidMore();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

                dismiss();
            }
        });

    }

    /**
     * 热门活动 或者 近期活动
     *
     * @param dataType
     */
    public void getHotActivity(String dataType) {

        // Same request flow as setZTData, with the category taken from the argument.
        loading();

        // dataType is Config.RMHD for type 2 or Config.JQHD for type 3, as chosen in getData.
        RequestData.getActivityList(page + "", "", "0", Constant.UPDATE_TIME, Constant.DESC, dataType, limitPage + "", Constant.VIEWCOUNTDEST, region, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e("热门资讯---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray array = jsonObject.getJSONArray("datas");
                    if (page == 1) {
                        dataList.clear();
                        indexHotPullList.RefreshComplete();

                    } else {
                        indexHotPullList.notifyDidMore();
                    }
                    // a full page may have more after it: reaching the footer loads the next
                    indexHotPullList.setFooterShown(array.length() == limitPage);
                    if (jsonObject.getInt("code") == 0 && array.length() > 0) {
                        animatorIndexHot.setDisplayedChild(0);
                        for (int i = 0; i < array.length(); i++) {
                            Gson gson = new Gson();
                            dataList.add(gson.fromJson(array.getString(i), NewsEntity.class));
                        }
                        commonAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    // Only JSONException is caught here, whereas setZTData catches every
                    // Exception.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The pull view's indicator ends; a failed next page is asked for again by the next
                // load-more.
                if (page == 1) {
                    indexHotPullList.RefreshComplete();
                } else {
                    page--;
                    indexHotPullList.notifyDidMore();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

                dismiss();
            }
        });
    }

    @OnClick(R.id.binding_phone_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback clear dataList before adding the fresh rows.
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // Incremented before the request. onError undoes this when the request fails.
        page++;
        getData();
    }


    @Override
    public void loading() {
        // The dialog is built once and reused for every later request.
        if (alertDialog == null){
            alertDialog = ShowDialog.getDialog(this, "数据加载中~").create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        // Relies on loading having created the dialog first, which getData's request methods
        // always do before any callback can run.
        alertDialog.dismiss();

    }
}
