/*
 * Builds the tourism home screen as a pull-to-refresh scroll page: an advert banner, a rotating
 * headline pager, a grid menu, a map card, a tabbed pager of scenic spots, hotels and routes, and
 * hot-activity and hot-information sections. onCreate binds the views, starts the map, sets up the
 * menu and records the screen width, then initView builds the sections and issues every network
 * request; onRefresh simply reruns initView. Each request callback fills a shared list field,
 * builds a CommonAdapter over it and reveals its section, so most sections start hidden and appear
 * only when data arrives. The tab pager is resized from per-tab heights that the data callbacks
 * compute from row counts and the advert height. The map view is driven by the activity's
 * lifecycle callbacks.
 */
package com.dravevel.xian;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.adapter.HotViewPagerAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ComonUtils;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.HotelEntity;
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.entity.StrategyEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.destination.TabDestinationActivity;
import com.dravevel.android.ui.found.NearMapActivity;
import com.dravevel.android.ui.index.FoodActivity;
import com.dravevel.android.ui.index.HotelActivity;
import com.dravevel.android.ui.index.IndexHotActivity;
import com.dravevel.android.ui.index.IndexSearchActivity;
import com.dravevel.android.ui.index.InformationActivity;
import com.dravevel.android.ui.index.LineActivity;
import com.dravevel.android.ui.index.ScenicListActivity;
import com.dravevel.android.ui.mine.SystemNewsActivity;
import com.dravevel.android.view.MapContainer;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.android.view.pageindcator.CustomViewPageAdapter;
import com.dravevel.android.view.pageindcator.SwipeViewPager;
import com.dravevel.android.view.sortbutton.Interface.ViewControl;
import com.dravevel.android.view.sortbutton.SoreButton;
import com.dravevel.android.view.sortbutton.adapter.SortButtonAdapter;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 旅游页首页
 */
public class IndexXiAnActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AMap.OnMarkerClickListener, ViewControl {
    /**
     * Fields annotated with Bind are assigned by the generated ViewBinder when ButterKnife.bind
     * runs in onCreate and are nulled on unbind. They must stay non-private so that binder, in the
     * same package, can write them.
     */
    @Bind(R.id.soreButton)
    SoreButton soreButton;
    @Bind(R.id.swipe_refresh_index)
    SwipeRefreshView swipeRefreshIndex;
    @Bind(R.id.tab_index_refresh)
    ScrollView tabIndexRefresh;
    @Bind(R.id.news_tv_title)
    ImageView newsTvTitle;
    @Bind(R.id.tab_index_et_search)
    TextView tabIndexEtSearch;
    @Bind(R.id.tab_index_title)
    LinearLayout tabIndexTitle;
    @Bind(R.id.tab_index_banner)
    MyIndexBanner tabIndexBanner;
    @Bind(R.id.include_ll_news)
    LinearLayout includeLlNews;
    @Bind(R.id.ll_news_indicator)
    LinearLayout llNewsIndicator;
    @Bind(R.id.news_viewPager)
    SwipeViewPager newsViewPager;
    @Bind(R.id.tab_index_content)
    LinearLayout tabIndexContent;
    @Bind(R.id.include_index_two_service_map)
    TextureMapView includeIndexTwoServiceMap;
    @Bind(R.id.index_two_service_map_container)
    MapContainer indexTwoServiceMapContainer;
    @Bind(R.id.tab_item_title)
    TextView tab_item_title;
    @Bind(R.id.home_img_map)
    ImageView home_img_map;
    @Bind(R.id.tab_index_message)
    ImageView tab_index_message;
    /**
     * Set to this in onCreate and used as the Context for intents and toasts started from
     * listeners. It is assigned after initMap, which does not read it.
     */
    private Context context;
    private ViewPager viewPager;
    /**
     * Screen width in pixels, read once in onCreate. It must be set before initView, because the
     * banner height and each tab's width are derived from it.
     */
    private int screenWidth = 0;
    /**
     * Replaced with a fresh list on every banner response in getBannerData; it holds the image
     * URLs produced by Utils.fullImageUrl.
     */
    private List<Object> bannerImgList = null;
    // 景区数据列表
    private List<ScenicEntity> scenicList = new ArrayList<ScenicEntity>();
    // 酒店数据列表
    private List<HotelEntity> hotelList = new ArrayList<HotelEntity>();
    // 线路数据列表
    private List<LineEntity> lineList = new ArrayList<LineEntity>();
    // 攻略数据列表
    private List<StrategyEntity> strategyList = new ArrayList<>();
    // 头条数据列表
    private List<NewsEntity> newsList = new ArrayList<NewsEntity>();

    /**
     * newsViewList and indicatorList are rebuilt by setNewsAdapter, with one headline TextView and
     * one indicator dot per entry at matching indexes.
     */
    private List<TextView> newsViewList = new ArrayList<>();
    private List<ImageView> indicatorList = new ArrayList<ImageView>();
    /**
     * Holds the hot-activity grid adapter, recreated on every successful non-empty getHotActivity
     * response.
     */
    private CommonAdapter<NewsEntity> commonAdapter = null;
    /**
     * Tab titles for the scenic, hotel and route pager, loaded from a string array in initView.
     * Their count sets the number of tabs and each tab's width.
     */
    private String[] recommendTitle = null;
    /**
     * listViewList and imgList are index-aligned with the tabs: entry i is the list view and
     * advert image on page i. getScenicData, getHotelData and getLineData reach their page through
     * that index.
     */
    private List<ListView> listViewList = new ArrayList<>();
    /**
     * Content heights in dp for pages 0, 1 and 2. Each is set when that page's data arrives and
     * reapplied to the pager when the page is selected; it stays 0 until then.
     */
    private int sceneryHeight = 0;
    private int hotelHeight = 0;
    private int lineHeight = 0;
    private List<ImageView> imgList = new ArrayList<ImageView>();  // 广告图片控件集合
    /**
     * Sent as a string argument of the scenery request. Nothing shown assigns it, so it stays 0.
     */
    private int distinct = 0;
    private String region = ""; // 地区码
    /**
     * Reused by the hot-activities more button; the other handlers build local intents.
     */
    private Intent intent = null;
    private CustomViewPageAdapter newsPagerAdater;
    private View hotActivitiesView; // 热门活动
    private View hotInformationView; // 热门资讯
    /**
     * Hot-information results split by getHotInformation: the first two go to infoBannerList and
     * the rest to infoList.
     */
    private List<NewsEntity> infoBannerList = new ArrayList<>();
    private List<NewsEntity> infoList = new ArrayList<>();
    private MyIndexBanner newsBanner;
    private MyListView newsListView;
    /**
     * Banner images and titles for the hot-information banner. bannerName has room for exactly two
     * titles, matching the two banner entries.
     */
    private List<String> bannerImg = new ArrayList<>();
    private String[] bannerName = new String[2];
    private MyGridview gridview = null;
    private String lat;
    private String lng;
    /**
     * Extra height in dp per tab, reserved for the middle advert. addScenicHotelRoute resets each
     * tab's slot to 0, and getScenicHotelLineAd sets it to 150 when it shows an image. It has
     * three slots, so addScenicHotelRoute can take at most three titles.
     */
    private Integer[] adHeight = new Integer[3];
    /**
     * Map controller obtained from includeIndexTwoServiceMap in initMap. The null check there
     * keeps a repeated call from configuring it twice.
     */
    private AMap aMap = null;
    /**
     * Layout ids handed to soreButton; it is filled with a single page layout in initMap's
     * neighbour initMenu.
     */
    private List<Integer> menuList;

    /**
     * Order matters here. ButterKnife.bind must run before initMap and every other use of the
     * bound fields, and screenWidth must be read before initView sizes the banner and tabs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indexnew);
        ButterKnife.bind(this);
        initMap(savedInstanceState);
        context = this;
        // The headline adapter is created over newsList while it is still empty. getNewsData later
        // fills that list and notifies this adapter, so on first launch the scroll start below is
        // skipped.
        newsPagerAdater = new CustomViewPageAdapter(this, newsList);
        newsViewPager.updateIndicatorView(newsList.size());
        newsViewPager.setAdapter(newsPagerAdater);
        if (newsList.size() > 0) {
            newsViewPager.startScorll();
        }
        initMenu();
        // lat and lng come from Config and are later sent with the hotel request.
        lat = Config.COMMON_LAT;
        lng = Config.COMMON_LNG;
        Log.e("纬度-----" + lat + "----" + lng);
        // 获取屏幕分辨率的宽度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        swipeRefreshIndex.setOnRefreshListener(this);
        // In SwipeRefreshLayout, false turns off spinner scaling, and 200 is the offset in pixels
        // where the spinner rests while refreshing.
        swipeRefreshIndex.setProgressViewEndTarget(false, 200);
        newsTvTitle.setImageResource(R.mipmap.home_image_headlines);
        initView();

    }

    /**
     * Registers this activity as soreButton's ViewControl before init, so soreButton can call back
     * setView to fill each layout in menuList.
     */
    private void initMenu() {
        soreButton.setViewControl(this);

        menuList = new ArrayList<>();
        //添加动态表头
        menuList.add(R.layout.viewpager_page);

        //设置数据源  启动  (N个数据)
        soreButton.setView(menuList).init();

    }

    /**
     * 初始化标签页一数据
     */
    public void initView() {

        // 仅在滚动到顶部时允许下拉刷新
        if (tabIndexRefresh != null) {
            tabIndexRefresh.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipeRefreshIndex != null) {
                        // getScrollY() is 0 only at the very top, so even a one-pixel scroll turns
                        // off the pull gesture.
                        swipeRefreshIndex.setEnabled(tabIndexRefresh.getScrollY() == 0);
                    }
                }
            });
        }
        List<ImageView> cirList = new ArrayList();
        initListener();
        // getRecommendData only requests a tab whose list is empty, so clearing the three lists
        // forces a refetch. This is what makes pull-to-refresh reload the tabs.
        hotelList.clear();
        scenicList.clear();
        lineList.clear();
        strategyList.clear();
        // Alpha runs from 0 to 255, so 120 and 100 leave the search box and title bar backgrounds
        // about 47% and 39% opaque.
        tabIndexEtSearch.getBackground().setAlpha(120);
        tabIndexTitle.getBackground().setAlpha(100);
        // 首页banner
        int height = (int) ((screenWidth) * 1.1);
        Log.e(screenWidth + "----------高度为banner-----" + height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, height);
        tabIndexBanner.setLayoutParams(params);
        // The type string chooses the advert slot that getBannerData requests for the top banner.
        setBanner(tabIndexBanner, 1, "app_home_banner_ad");

        /**
         * 头条数据================
         */
        getNewsData();
        addNearPlay();
        recommendTitle = getResources().getStringArray(R.array.index_recommend_title);
        // addScenicHotelRoute runs before the two hot sections. It removes every child of
        // tabIndexContent, so on a refresh the hot-activity and hot-information views from the
        // previous pass are discarded. The calls that follow then inflate and append fresh ones.
        addScenicHotelRoute(tabIndexContent, recommendTitle);

        // The spinner is stopped right after the requests are issued, not when their responses
        // arrive.
        if (swipeRefreshIndex.isRefreshing()) {
            swipeRefreshIndex.setRefreshing(false);
        }
        addHotActivities();
        addHotInformation();

    }

    /**
     * Only the search box and the message icon get listeners here; the other click handlers are
     * attached where their sections are built.
     */
    private void initListener() {
        tabIndexEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 搜索
                goToOtherClass(IndexSearchActivity.class);
            }
        });
        tab_index_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToOtherClass(SystemNewsActivity.class);
            }
        });
    }


    /**
     * 首页面自定义排序
     */
    @Override
    public void setView(View view, int items) {

        // items selects which block to fill: 0 wires the grid menu and 2 a sample text view. Any
        // other index leaves the view untouched.
        switch (items) {
            case 0:
                // 菜单宫格
                GridView gridView = (GridView) view.findViewById(R.id.gridView);
                // SortButtonAdapter draws the buttons from ComonUtils.getBtnList(). The position
                // switch below therefore assumes that list keeps the same order.
                SortButtonAdapter adapter = new SortButtonAdapter(this, ComonUtils.getBtnList());
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Each position maps to one screen: 0 scenic spots, 1 hotels, 2 routes, 3
                        // food with type 1, 7 hot activities with type 2, 8 travel guides through
                        // FoodActivity with type 2, and 9 information. Positions 4 to 6 only show
                        // a toast.
                        Intent intent = null;
                        switch (position) {
                            case 0:
                                // 景点
                                intent = new Intent(context, ScenicListActivity.class);
                                break;
                            case 1:
                                // 酒店
                                intent = new Intent(context, HotelActivity.class);
                                break;
                            case 2:
                                // 线路
                                intent = new Intent(context, LineActivity.class);
                                intent.putExtra("title", "线路");
                                break;
                            case 3:
                                // 美食
                                intent = new Intent(context, FoodActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("title", "美食");
                                if (context instanceof TabDestinationActivity) {
                                    intent.putExtra("type", 1);
                                    intent.putExtra("state", 1);
                                    intent.putExtra("region", TabDestinationActivity.region);
                                }
                                break;
                            case 4:
                                ShowToast.showText(getString(R.string.toast));
                                break;
                            case 5:
                                ShowToast.showText(getString(R.string.toast));
                                break;
                            case 6:
                                ShowToast.showText(getString(R.string.toast));
                                break;
                            case 7:
                                //  热门活动
                                intent = new Intent(context, IndexHotActivity.class);
                                intent.putExtra("type", 2);
                                break;
                            case 8:
                                //  旅游攻略
                                intent = new Intent(context, FoodActivity.class);
                                intent.putExtra("title", "旅游攻略");
                                intent.putExtra("type", 2);
                                break;
                            case 9:
                                // 资讯
                                intent = new Intent(context, InformationActivity.class);
                                break;
                            default:
                                break;
                        }
                        // Positions that only show a toast, and any position past 9, leave intent
                        // null and start nothing.
                        if (intent != null) {
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case 2:
                TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                // Sample text for the customisable block at index 2; tapping it shows a long
                // toast.
                tvTitle.setText("可高度定制，可设置任意layout,并且在回调中获取该layout内的所有控件");
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, "点击了该文字", Toast.LENGTH_LONG).show();
                    }
                });
                break;
        }


    }

    // 热门活动
    private void addHotActivities() {
        // The section is appended hidden, and getHotActivity makes it visible only once at least
        // one activity arrives. An empty or failed response therefore leaves no empty header on
        // screen.
        hotActivitiesView = getLayoutInflater().inflate(R.layout.tab_item_hot_activitiesxa, null);
        TextView newsTitle = (TextView) hotActivitiesView.findViewById(R.id.tab_item_title);
        newsTitle.setText("热门活动");
        TextView topicsMore = (TextView) hotActivitiesView.findViewById(R.id.tab_hot_activities_more);
        topicsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the shared intent field with type 2, the same extra that the grid menu's
                // hot-activities entry sends.
                intent = new Intent(IndexXiAnActivity.this, IndexHotActivity.class);
                intent.putExtra("type", 2);
                goToOtherClass(intent);
            }
        });

        gridview = (MyGridview) hotActivitiesView.findViewById(R.id.tab_hot_activities_gridview);
        tabIndexContent.addView(hotActivitiesView);
        hotActivitiesView.setVisibility(View.GONE);
        getHotActivity();

    }

    /**
     * 获取热门活动数据
     */
    public void getHotActivity() {
        // loading() is balanced by dismiss() in onFinished, which xUtils calls after success,
        // error or cancellation alike.
        loading();
        // The grid stays hidden until a non-empty result arrives.
        gridview.setVisibility(View.GONE);
        final List<NewsEntity> hotActivityList = new ArrayList<NewsEntity>();

        RequestData.getActivityList("1", "", "0", Constant.UPDATE_TIME, Constant.DESC, Constant.RMHD, "4", Constant.VIEWCOUNTDEST, "", new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e("热门资讯---" + result);
                JSONObject jsonObject;
                JSONArray array;
                try {
                    jsonObject = new JSONObject(result);
                    // datas is read before code is checked. A reply without a datas array throws
                    // JSONException, which is caught below and leaves the section hidden.
                    array = jsonObject.getJSONArray("datas");
                    if (jsonObject.getInt("code") == 0) {
                        // Only a zero code with a non-empty array clears the list, shows the grid
                        // and builds a new adapter. Any other reply leaves the previous state as
                        // it was.
                        if (array.length() > 0) {
                            hotActivityList.clear();
                            gridview.setVisibility(View.VISIBLE);
                            for (int i = 0; i < array.length(); i++) {
                                // Each array element is read back as a JSON string and mapped onto
                                // NewsEntity by a Gson created for that item.
                                Gson gson = new Gson();
                                hotActivityList.add(gson.fromJson(array.getString(i), NewsEntity.class));
                            }
                            commonAdapter = new CommonAdapter<NewsEntity>(IndexXiAnActivity.this, hotActivityList, R.layout.tab_hot_activities_itemxa) {
                                @Override
                                public void convert(ViewHolder holder, final NewsEntity m) {
                                    // Glide shows the default banner image while the cover loads
                                    // and again if it fails to load.
                                    Glide.with(IndexXiAnActivity.this).load(m.getCover()).placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_hot_activity_img));
                                    holder.setText(R.id.item_hot_activity_name, m.getTitle() + "");
                                    holder.setText(R.id.item_hot_activity_time, m.getCreateTime() + "");
                                    holder.setTextColor(R.id.item_hot_activity_time, getResources().getColor(com.dravevel.guide.R.color.main));
                                    holder.setOnClickListener(R.id.item_hot_activity_img, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // 活动详情
                                            RequestHtmlData.hrefHtmlPage(Constant.STRATEGY, m.getId() + "", m.getTitle(), m.getSummary(), m.getCover(), "", true);
                                        }
                                    });
                                }
                            };
                            gridview.setAdapter(commonAdapter);
                            hotActivitiesView.setVisibility(View.VISIBLE);
                            // The view was already added when it was inflated. This only re-adds
                            // it if it has since been detached from tabIndexContent.
                            if (hotActivitiesView.getParent() == null) {
                                tabIndexContent.addView(hotActivitiesView);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
     * Mirrors addHotActivities: the section is appended hidden, and getHotInformation reveals it
     * only when list items arrive.
     */
    private void addHotInformation() {
        // 热门资讯
        hotInformationView = getLayoutInflater().inflate(R.layout.tab_item_hot_informationxa, null);
        TextView newsTitle = (TextView) hotInformationView.findViewById(R.id.tab_item_title);
        newsTitle.setText("热门资讯");
        TextView tvMore = (TextView) hotInformationView.findViewById(R.id.tab_hot_information_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到资讯列表
                goToOtherClass(InformationActivity.class);
            }
        });
        newsBanner = (MyIndexBanner) hotInformationView.findViewById(R.id.tab_hot_information_banner);
        newsListView = (MyListView) hotInformationView.findViewById(R.id.tab_hot_information_listview);
        tabIndexContent.addView(hotInformationView);
        hotInformationView.setVisibility(View.GONE);
        getHotInformation();
    }

    /**
     * 获取热门资讯数据
     */
    public void getHotInformation() {
        // All four holders are reset before the request so a repeated call does not append to
        // earlier results. bannerName is reallocated with two empty slots rather than cleared.
        infoBannerList.clear();
        infoList.clear();
        bannerName = new String[2];
        bannerImg.clear();
        RequestData.getNewsList(Constant.NEWS_LIST, "1", "", "0", "", "", Constant.LYZX, "4", "", new HttpCallBack<NewsEntity>(NewsEntity.class, this) {
            @Override
            public void success(HttpResultBean<NewsEntity> bean) {
                // Results are split by index. With four items, items 0 and 1 become banner slides
                // with their covers and titles, and items 2 and 3 fill the list below.
                for (int i = 0; i < bean.getDatas().size(); i++) {
                    NewsEntity newsEntity = bean.getDatas().get(i);
                    if (i < 2) {
                        bannerImg.add(newsEntity.getCover());
                        bannerName[i] = newsEntity.getTitle();
                        infoBannerList.add(newsEntity);
                    } else {
                        infoList.add(newsEntity);
                    }
                }
                newsBanner.setBannerStyle(5);
                newsBanner.setIndicatorGravity(7);
                newsBanner.setImages(bannerImg);
                newsBanner.setBannerTitle(bannerName);
                newsBanner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Log.e("选中---" + position);
                        // The click position is shifted down by one before indexing
                        // infoBannerList, so position 1 opens infoBannerList.get(0) and position 2
                        // the second item.
                        RequestHtmlData.hrefHtmlPage(Constant.NEWS, infoBannerList.get(position - 1).getId() + "", infoBannerList.get(position - 1).getChannelName(), infoBannerList.get(position - 1).getContent(), infoBannerList.get(position - 1).getCover(), "", true);
                    }
                });

                // The first two results always go to the banner, so the section becomes visible
                // only when at least three results arrive. With one or two results the banner is
                // configured but stays hidden.
                if (infoList.size() > 0) {
                    CommonAdapter<NewsEntity> commonAdapter = new CommonAdapter<NewsEntity>(IndexXiAnActivity.this, infoList, R.layout.item_informationnew) {

                        @Override
                        public void convert(ViewHolder holder, final NewsEntity news) {

                            holder.setText(R.id.item_tab_index_info_name, news.getTitle());
                            holder.setText(R.id.item_tab_index_info_address, news.getSummary());
                            holder.setText(R.id.item_tab_index_info_view, news.getViewCount() + "");
                            holder.setText(R.id.item_tab_index_info_view_time, news.getCreateTime());
                            Glide.with(IndexXiAnActivity.this).load(news.getCover()).placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_tab_index_info_img));
                            holder.setOnClickListener(R.id.item_tab_index_ll, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // Unlike the banner click, the list click passes the summary
                                    // rather than the full content as the description argument.
                                    RequestHtmlData.hrefHtmlPage(Constant.NEWS, news.getId() + "", news.getChannelName(), news.getSummary(), news.getCover(), "", true);
                                }
                            });
                        }
                    };

                    newsListView.setAdapter(commonAdapter);
                    hotInformationView.setVisibility(View.VISIBLE);
                    if (hotInformationView.getParent() == null) {
                        tabIndexContent.addView(hotInformationView);
                    }
                }


            }

            @Override
            public void error(String e) {

            }
        });


    }

    /**
     * 景点、酒店、线路分页展示
     *
     * @param tabIndexLL
     * @param titles
     */
    private void addScenicHotelRoute(LinearLayout tabIndexLL, final String[] titles) {
        // Clearing tabIndexLL, imgList and listViewList first keeps the per-tab lists
        // index-aligned with the new pages when initView runs again on refresh.
        tabIndexLL.removeAllViews();
        imgList.clear();
        listViewList.clear();
        View view = getLayoutInflater().inflate(R.layout.tab_index_scenic_hotel_route, null);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager_tab_index_hot);
        // The pager starts at wrap_content. The getScenicData, getHotelData and getLineData
        // callbacks later replace this with an explicit height computed from the row count.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewPager.setLayoutParams(params);
        LinearLayout llHot = (LinearLayout) view.findViewById(R.id.tab_index_ll_hot_title);
        tabIndexLL.addView(view);
        final List<View> viewList = new ArrayList<View>();
        final List<TextView> titleList = new ArrayList<TextView>();
        final int size = titles.length;
        for (int i = 0; i < size; i++) {
            // Each tab's advert height starts at 0 and is raised only if getScenicHotelLineAd
            // shows an image for it.
            adHeight[i] = 0;
            final TextView tvTitle = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_index_hot_title, null);
            Log.e(screenWidth + "------------------" + size);
            // Each tab gets an equal share of the screen width. With three titles on a 1080-pixel
            // screen, each title and its underline are 360 pixels wide.
            tvTitle.setWidth(screenWidth / size);
            tvTitle.setText(titles[i]);
            // The tag stores the tab index so the click handler can switch the pager to it.
            tvTitle.setTag(i);
            llHot.addView(tvTitle);
            titleList.add(tvTitle);

            final Drawable drawable;
            // Only the first tab loads its data up front and starts highlighted with the
            // main-colour underline. The other tabs load when they are selected.
            if (i == 0) {
                getRecommendData(i, false);
                drawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_main);
                tvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
            } else {
                drawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_gray);
                tvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main_black));
            }
            tvTitle.setCompoundDrawablePadding(Utils.dip2px(this, 10));
            drawable.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, null, drawable);
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click first resets every title to the gray underline and black text, then
                    // highlights the clicked one and moves the pager to the index in its tag.
                    Drawable drawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_gray);
                    drawable.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight());
                    for (int i = 0; i < titleList.size(); i++) {
                        titleList.get(i).setTextColor(getResources().getColor(com.dravevel.guide.R.color.main_black));
                        titleList.get(i).setCompoundDrawablePadding(Utils.dip2px(context, 10));
                        titleList.get(i).setCompoundDrawables(null, null, null, drawable);
                    }
                    final Drawable drawable1 = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_main);
                    drawable1.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight());
                    tvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
                    tvTitle.setCompoundDrawablePadding(Utils.dip2px(context, 10));
                    tvTitle.setCompoundDrawables(null, null, null, drawable1);
                    // The tag is read back as text and parsed, so it must stay the integer index
                    // set when the tab was created.
                    viewPager.setCurrentItem(Integer.parseInt(tvTitle.getTag() + ""));
                }
            });
            // Each page holds a hidden advert image, capped at 150 dp and shown later by
            // getScenicHotelLineAd, above a list view that the matching data call fills.
            View pageView = IndexXiAnActivity.this.getLayoutInflater().inflate(R.layout.viewpager_listview, null);
            ImageView imageView = (ImageView) pageView.findViewById(R.id.tab_index_img);
            imageView.setVisibility(View.GONE);
            imageView.setMaxHeight(Utils.dip2px(this, 150));
            imgList.add(imageView);
            MyListView listView = (MyListView) pageView.findViewById(R.id.tab_index_vp_listView);
            viewList.add(pageView);
            listViewList.add(listView);
        }
        // The middle advert request is issued only after every image slot exists, because its
        // callback iterates imgList.
        getScenicHotelLineAd("app_home_middle_ad");
        // On page selection the adapter reports the position, and the pager is resized to that
        // tab's stored height. The height is 0 for a tab whose data has not arrived yet, or for
        // any position past 2. The tab's data is then requested if its list is still empty.
        HotViewPagerAdapter adapter = new HotViewPagerAdapter(this, viewList, viewPager, titleList, screenWidth, true, new HotViewPagerAdapter.SelectedPageCall() {
            @Override
            public void selectedPageCall(int position) {
                int height = 0;
                if (position == 0) {
                    height = sceneryHeight;
                } else if (position == 1) {
                    height = hotelHeight;
                } else if (position == 2) {
                    height = lineHeight;
                }
                // Heights are stored in dp and converted to pixels here by dip2px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(IndexXiAnActivity.this, height));
                viewPager.setLayoutParams(params);
                getRecommendData(position, false);
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The titles are recoloured so only the selected tab uses the main colour. This
                // keeps the header in step when the page is changed by swiping.
                Drawable drawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_gray);
                drawable.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight());
                Drawable drawable1 = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_main);
                drawable1.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight());
                for (int i = 0; i < titleList.size(); i++) {
                    if (position == i) {
                        titleList.get(position).setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
                    } else {
                        titleList.get(i).setTextColor(getResources().getColor(com.dravevel.guide.R.color.main_black));
                    }
                    titleList.get(i).setCompoundDrawablePadding(Utils.dip2px(IndexXiAnActivity.this, 10));
                    titleList.get(i).setCompoundDrawables(null, null, null, drawable);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取景区酒店线路广告图
     *
     * @param type
     */
    public void getScenicHotelLineAd(String type) {
        RequestData.getAdvertising(type, new HttpCallBack<AdvertEntity>(AdvertEntity.class, this) {
            @Override
            public void success(HttpResultBean<AdvertEntity> bean) {
                // Every image slot gets the first picture of the first advert, so all tabs show
                // the same image, and that slot's adHeight becomes 150 dp. A slot is hidden when
                // the reply has more adverts than there are slots, has no adverts, or its first
                // advert has no pictures.
                for (int i = 0; i < imgList.size(); i++) {
                    if (bean.getDatas().size() <= imgList.size()) {
                        if (bean.getDatas().size() > 0 && bean.getDatas().get(0).getPics().size() > 0) {
                            adHeight[i] = 150;
                            Glide.with(IndexXiAnActivity.this).load(bean.getDatas().get(0).getPics().get(0)).placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into(imgList.get(i));
                            imgList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            imgList.get(i).setVisibility(View.GONE);
                        }
                    } else {
                        imgList.get(i).setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void error(String e) {

            }
        });
    }

    /**
     * 获取景区、酒店、线路
     *
     * @param type
     */
    public void getRecommendData(int type, boolean isRefresh) {
        Log.e("获取数据getRecommendData");
        // With isRefresh true all three lists are cleared, so the requested tab refetches. With
        // false, a tab whose list already has items is left alone, so switching back to a loaded
        // tab sends no new request. A type outside 0 to 2 does nothing.
        if (isRefresh) {
            scenicList.clear();
            hotelList.clear();
            lineList.clear();
        }
        switch (type) {
            case 0:
                if (scenicList.size() < 1) {
                    getScenicData(0);
                }
                break;
            case 1:
                if (hotelList.size() < 1) {
                    getHotelData(1);
                }
                break;
            case 2:
                if (lineList.size() < 1) {
                    getLineData(2);
                }
                break;
        }
    }

    /**
     * Requests scenic spots only while scenicList is empty. On success it replaces the list
     * contents, binds a two-layout adapter to page type and resizes the pager.
     */
    public void getScenicData(final int type) {
        if (scenicList.size() < 1) {
            RequestData.getSceneryList("", "", "", "1", "5", "", distinct + "", new HttpCallBack<ScenicEntity>(ScenicEntity.class, this) {
                @Override
                public void success(HttpResultBean<ScenicEntity> bean) {
                    scenicList.clear();
                    if (bean.getDatas().size() > 0) {
                        for (ScenicEntity scenicEntity : bean.getDatas()) {
                            scenicList.add(scenicEntity);
                        }
                        CommonAdapter<ScenicEntity> commonAdapter = new CommonAdapter<ScenicEntity>(IndexXiAnActivity.this, scenicList, R.layout.item_list_scenicnew) {
                            @Override
                            public void convert(ViewHolder holder, final ScenicEntity resource) {
                                // Row 0 uses the top layout, whose ids end in 1, while every other
                                // row uses the plain ids. Both branches must be changed together
                                // when a field is added.
                                if (holder.getPosition() == 0) {
                                    holder.setVisible(R.id.item_ll_top, true);
                                    holder.setText(R.id.item_scenic_name1, resource.getName());
                                    holder.setText(R.id.item_scenic_level1, resource.getLevelName());
                                    if (Utils.isnotNull(resource.getLevelName())) {
                                        holder.setVisible(R.id.item_scenic_level1, true);
                                    } else {
                                        holder.setVisible(R.id.item_scenic_level1, false);
                                    }
                                    holder.setText(R.id.item_scenic_score1, resource.getCommentLevel() + "分");
                                    Glide.with(IndexXiAnActivity.this).load(resource.getPicture()).error(com.dravevel.guide.R.mipmap.banner_default).placeholder(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_scenic_img1));
                                    // A missing price, or the exact string 0.00, shows the free
                                    // label. Any other text, for example 45.00, shows the price
                                    // block with that text.
                                    if (Utils.isnotNull(resource.getTicketPrice()) && !"0.00".equals(resource.getTicketPrice())) {
                                        holder.setVisible(R.id.item_scenic_free1, false);
                                        holder.setVisible(R.id.item_scenic_ll_price1, true);
                                        holder.setText(R.id.item_scenic_price1, resource.getTicketPrice());
                                    } else {
                                        holder.setVisible(R.id.item_scenic_free1, true);
                                        holder.setVisible(R.id.item_scenic_ll_price1, false);
                                    }
                                    holder.setText(R.id.item_scenic_comment_total1, resource.getCommentNum() + "条评论");
                                    holder.setText(R.id.item_scenic_product1, resource.getProductNum() + "个相关产品");
                                    holder.setText(R.id.item_scenic_address1, Utils.isnotNull(resource.getAddress()) ? resource.getAddress() : "暂无地址");
                                    // The recommend badge is shown only when the recommend value
                                    // is exactly the string 1.
                                    if ("1".equals(resource.getRecommend())) {
                                        holder.setVisible(R.id.item_scenic_recommend1, true);
                                    } else {
                                        holder.setVisible(R.id.item_scenic_recommend1, false);
                                    }
                                    holder.setOnClickListener(R.id.item_ll_top, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            RequestHtmlData.hrefHtmlPage(Constant.SCENIC, resource.getId(), resource.getName(), resource.getSummary(), resource.getPicture(), resource.getResourcecode(), true);
                                        }
                                    });
                                } else {
                                    holder.setText(R.id.item_scenic_name, resource.getName());
                                    holder.setText(R.id.item_scenic_level, resource.getLevelName());
                                    if (Utils.isnotNull(resource.getLevelName())) {
                                        holder.setVisible(R.id.item_scenic_level, true);
                                    } else {
                                        holder.setVisible(R.id.item_scenic_level, false);
                                    }
                                    holder.setText(R.id.item_scenic_score, resource.getCommentLevel() + "分");
                                    Glide.with(IndexXiAnActivity.this).load(resource.getPicture()).error(com.dravevel.guide.R.mipmap.banner_default).placeholder(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_scenic_img));
                                    if (Utils.isnotNull(resource.getTicketPrice()) && !"0.00".equals(resource.getTicketPrice())) {
                                        holder.setVisible(R.id.item_scenic_free, false);
                                        holder.setVisible(R.id.item_scenic_ll_price, true);
                                        holder.setText(R.id.item_scenic_price, resource.getTicketPrice());
                                    } else {
                                        holder.setVisible(R.id.item_scenic_free, true);
                                        holder.setVisible(R.id.item_scenic_ll_price, false);
                                    }
                                    holder.setText(R.id.item_scenic_comment_total, resource.getCommentNum() + "条评论");
                                    holder.setText(R.id.item_scenic_product, resource.getProductNum() + "个相关产品");
                                    holder.setText(R.id.item_scenic_address, Utils.isnotNull(resource.getAddress()) ? resource.getAddress() : "暂无地址");
                                    if ("1".equals(resource.getRecommend())) {
                                        holder.setVisible(R.id.item_scenic_recommend, true);
                                    } else {
                                        holder.setVisible(R.id.item_scenic_recommend, false);
                                    }
                                    holder.setOnClickListener(R.id.item_scenic_ll, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            RequestHtmlData.hrefHtmlPage(Constant.SCENIC, resource.getId(), resource.getName(), resource.getSummary(), resource.getPicture(), resource.getResourcecode(), true);
                                        }
                                    });
                                }
                            }
                        };
                        final int rowHeight = 111;
                        // The height in dp is rows times 111, plus the advert height, plus 100.
                        // For example, five spots with the advert shown give 5 * 111 + 150 + 100 =
                        // 805 dp, converted to pixels by dip2px.
                        sceneryHeight = scenicList.size() * rowHeight + adHeight[0]+100;
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(IndexXiAnActivity.this, sceneryHeight));
                        viewPager.setLayoutParams(params);
                        // type is the tab index, so the adapter lands on the list view that was
                        // created for this tab.
                        listViewList.get(type).setAdapter(commonAdapter);
                        commonAdapter.notifyDataSetChanged();
                        Log.e("景区总数----" + scenicList.size() + "---高度---------" + sceneryHeight);
                    }
                    // Scrolls the outer page back to the top after each reply, including an empty
                    // one.
                    tabIndexRefresh.fullScroll(ScrollView.FOCUS_UP);
                }

                @Override
                public void error(String e) {

                }
            });
        }

    }

    public void getHotelData(final int type) {
        if (hotelList.size() < 1) {
            // The region code is read from Config at request time and sent together with the lat
            // and lng set in onCreate.
            region = Config.REGION;
            Log.e("地区编码----" + region);
            RequestData.getHotelList(region, "", "", "", "", "", "", lat, lng, "5", "1", "", "", "", "", "", "", "", new HttpCallBack<HotelEntity>(HotelEntity.class, this) {
                @Override
                public void success(HttpResultBean<HotelEntity> bean) {
                    if (bean.getDatas().size() > 0) {
                        // Each result is appended to hotelList, and an adapter over the whole list
                        // is built and bound on every pass. After the loop, the page holds the
                        // adapter from the last pass, which covers all results.
                        for (final HotelEntity hotelEntity : bean.getDatas()) {
                            hotelList.add(hotelEntity);
                            CommonAdapter<HotelEntity> hotelAdapter = new CommonAdapter<HotelEntity>(IndexXiAnActivity.this, hotelList, R.layout.item_list_hotel) {
                                @Override
                                public void convert(ViewHolder holder, final HotelEntity hotelEntity) {
                                    holder.setText(R.id.item_hotel_name, hotelEntity.getName());
                                    holder.setText(R.id.item_hotel_address, Utils.isnotNull(hotelEntity.getAddress()) ? hotelEntity.getAddress() : "暂无地址");
                                    holder.setText(R.id.item_hotel_comment_total, hotelEntity.getCommentNum() + "条评论");
                                    holder.setText(R.id.item_hotel_product, hotelEntity.getProductNum() + "个相关产品");
                                    String level = "";
                                    holder.setVisible(R.id.item_hotel_level, true);
                                    // Level codes map to star strings: hotelStarLevel_3 gives
                                    // three stars and hotelStarLevel_00 the unrated label. Any
                                    // other value leaves the level text empty while the view stays
                                    // visible.
                                    if ("hotelStarLevel_1".equals(hotelEntity.getLevel())) {
                                        level = "★";
                                    } else if ("hotelStarLevel_2".equals(hotelEntity.getLevel())) {
                                        level = "★★";
                                    } else if ("hotelStarLevel_3".equals(hotelEntity.getLevel())) {
                                        level = "★★★";
                                    } else if ("hotelStarLevel_4".equals(hotelEntity.getLevel())) {
                                        level = "★★★★";
                                    } else if ("hotelStarLevel_5".equals(hotelEntity.getLevel())) {
                                        level = "★★★★★";
                                    } else if ("hotelStarLevel_00".equals(hotelEntity.getLevel())) {
                                        level = "未分级";
                                    }
                                    holder.setText(R.id.item_hotel_level, level);
                                    holder.setText(R.id.item_hotel_score, hotelEntity.getCommentLevel() + "分");
                                    // A missing price is shown as 0.
                                    holder.setText(R.id.item_hotel_price, Utils.isnotNull(hotelEntity.getPrices()) ? hotelEntity.getPrices() : "0");
                                    Glide.with(IndexXiAnActivity.this).load(hotelEntity.getPicture()).error(com.dravevel.guide.R.mipmap.banner_default).placeholder(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_hotel_img));
                                    if ("1".equals(hotelEntity.getRecommend())) {
                                        holder.setVisible(R.id.item_hotel_recommend, true);
                                    } else {
                                        holder.setVisible(R.id.item_hotel_recommend, false);
                                    }
                                    holder.setOnClickListener(R.id.item_hotel_ll, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            RequestHtmlData.hrefHtmlPage(Constant.HOTEL, hotelEntity.getId(), hotelEntity.getName(), hotelEntity.getName(), hotelEntity.getLogobig(), hotelEntity.getResourcecode(), true);
                                        }
                                    });
                                }
                            };
                            final int rowHeight = 111;
                            // Five hotels with the advert shown give 5 * 111 + 150 = 705 dp.
                            // Unlike the scenic page, no extra 100 is added.
                            hotelHeight = hotelList.size() * rowHeight+adHeight[1];
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(IndexXiAnActivity.this, hotelHeight));
                            viewPager.setLayoutParams(params);
                            listViewList.get(type).setAdapter(hotelAdapter);
                            Log.e("酒店总数----" + hotelList.size());

                        }
                    }
                }

                @Override
                public void error(String e) {

                }
            });
        }

    }

    public void getLineData(final int type) {
        // Like getHotelData but for routes: it requests only while lineList is empty and appends
        // results without clearing the list first.
        if (lineList.size() < 1) {
            RequestData.getLineList("1", "5", "", "", "", "", new HttpCallBack<LineEntity>(LineEntity.class, this) {
                @Override
                public void success(HttpResultBean<LineEntity> bean) {
                    if (bean.getDatas().size() > 0) {
                        for (LineEntity lineEntity : bean.getDatas()) {
                            lineList.add(lineEntity);
                        }
                        CommonAdapter<LineEntity> lineAdapter = new CommonAdapter<LineEntity>(IndexXiAnActivity.this, lineList, R.layout.item_line_list) {
                            @Override
                            public void convert(ViewHolder holder, final LineEntity line) {
                                holder.setText(R.id.item_line_name, line.getProductName());
                                holder.setText(R.id.item_line_address, line.getLineCity());
                                holder.setText(R.id.item_line_product, line.getRelatedCount() + "个相关产品");
                                holder.setText(R.id.item_line_price, line.getMinSellPrice() + "");
                                holder.setOnClickListener(R.id.item_line_ll, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The first product image, when there is one, is sent as
                                        // the page picture; otherwise an empty string is passed.
                                        if (line.getProductImages() != null && line.getProductImages().size() > 0) {
                                            RequestHtmlData.hrefHtmlPage(Constant.LINE, line.getProductId() + "", line.getProductName(), line.getProductName(), line.getProductImages().get(0).getSource(), "", true);
                                        } else {
                                            RequestHtmlData.hrefHtmlPage(Constant.LINE, line.getProductId() + "", line.getProductName(), line.getProductName(), "", "", true);
                                        }
                                    }
                                });
                                if (line.getProductImages() != null && line.getProductImages().size() > 0) {
                                    Glide.with(IndexXiAnActivity.this).load(line.getProductImages().get(0).getSource()).placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_line_img));
                                }

                            }
                        };
                        final int rowHeight = 115;
                        // Route rows count 115 dp each, so five routes with the advert shown give
                        // 5 * 115 + 150 = 725 dp.
                        lineHeight = lineList.size() * rowHeight+adHeight[2];
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(IndexXiAnActivity.this, lineHeight));
                        viewPager.setLayoutParams(params);
                        listViewList.get(type).setAdapter(lineAdapter);
                    }
                }

                @Override
                public void error(String e) {

                }
            });
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the map's default marker-click handling in effect.
        return false;
    }

    /**
     * 添加位置游玩标题和地图
     */
    private void addNearPlay() {
        tab_item_title.setText("身边游游助手");
        home_img_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到查看附近功能
                Intent intent = new Intent(IndexXiAnActivity.this, NearMapActivity.class);
                // The distance extra is passed as the string 10, not as a number.
                intent.putExtra("distance", "10");
                goToOtherClass(intent);
            }
        });
        // Hands the outer ScrollView to the map container, because the map card sits inside that
        // scrolling page.
        indexTwoServiceMapContainer.setScrollView(tabIndexRefresh);
    }

    /**
     * 设置Banner
     *
     * @param banner
     * @param bannerStyle
     * @param type
     */
    public void setBanner(MyIndexBanner banner, int bannerStyle, String type) {
        // Sets the style, the delay and an empty click handler, then fetches the images. The
        // banner stays hidden until getBannerData receives at least one advert.
        banner.setBannerStyle(bannerStyle);
        banner.setDelayTime(6000);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        getBannerData(banner, type);

    }

    /**
     * 获取头条数据
     *
     */
    public void getNewsData() {
        // Auto-scroll is stopped and newsList emptied before the request, so the pager does not
        // cycle over stale items. A non-empty reply restarts it, while an empty reply or an error
        // hides the whole headline block.
        newsViewPager.endScorll();
        newsList.clear();
        RequestData.getNewsList(Constant.NEWS_LIST, "1", "", "0", Constant.UPDATE_TIME, Constant.ASC, Constant.TTXW, "5", Constant.VIEWCOUNTDEST, new HttpCallBack<NewsEntity>(NewsEntity.class, this) {
            @Override
            public void success(HttpResultBean<NewsEntity> bean) {
                if (bean.getDatas().size() > 0) {
                    for (NewsEntity newsEntity : bean.getDatas()) {
                        newsList.add(newsEntity);
                    }
                    // The indicator count is updated after the adapter is notified, so the dots
                    // match the new number of headlines.
                    newsPagerAdater.notifyDataSetChanged();
                    newsViewPager.updateIndicatorView(newsList.size());
                    newsViewPager.startScorll();
                } else {
                    includeLlNews.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String e) {
                includeLlNews.setVisibility(View.GONE);
            }

        });
    }

    /**
     * 设置头条数据
     *
     * @param dataList
     */
    public void setNewsAdapter(final List<NewsEntity> dataList) {
        // Rebuilds the headline views and indicator dots from dataList, clearing the old ones
        // first. An empty list hides the headline block instead.
        newsViewList.clear();
        indicatorList.clear();
        llNewsIndicator.removeAllViews();
        if (dataList.size() < 1) {
            includeLlNews.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_index_news_item, null);
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 跳转到详情
                        RequestHtmlData.hrefHtmlPage(Constant.NEWS_HTML + dataList.get(finalI).getId());
                    }
                });
                view.setText(dataList.get(i).getTitle());
                newsViewList.add(view);
                ImageView iv = new ImageView(this);
                // The first dot uses the main-colour shape to mark the current headline; the rest
                // are gray.
                if (i == 0) {
                    iv.setImageResource(R.drawable.shape_main_radius);
                } else {
                    iv.setImageResource(com.dravevel.guide.R.drawable.shape_gray_radius);
                }
                // Dots are 5 dp square with 3 dp on each side, so each one takes 11 dp of the
                // indicator row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(this, 5), Utils.dip2px(this, 5));
                params.leftMargin = Utils.dip2px(this, 3);
                params.rightMargin = Utils.dip2px(this, 3);
                indicatorList.add(iv);
                llNewsIndicator.addView(iv, params);
            }
        }
    }

    /**
     * 获取Banner数据
     *
     * @param banner
     * @param type
     */
    public void getBannerData(final MyIndexBanner banner, String type) {
        // The banner stays hidden until data arrives, so a failed or empty reply leaves no blank
        // banner.
        banner.setVisibility(View.GONE);
        RequestData.getAdvertising(type, new HttpCallBack<AdvertEntity>(AdvertEntity.class, this) {
            @Override
            public void success(HttpResultBean<AdvertEntity> bean) {
                bannerImgList = new ArrayList<>();
                Log.e("banner图" + bean.getDatas().toString());
                if (bean.getDatas().size() > 0) {
                    for (AdvertEntity advertEntity : bean.getDatas()) {
                        // Only the first picture of each advert is used, and adverts without
                        // pictures are skipped. If there are adverts but none has a picture, the
                        // banner is still shown, with an empty image list.
                        if (advertEntity.getPics().size() > 0) {
                            String image = advertEntity.getPics().get(0).toString();
                            bannerImgList.add(Utils.fullImageUrl(image));
                        }
                    }
                    Log.e(bannerImgList.toString());
                    banner.setVisibility(View.VISIBLE);
                    banner.setImages(bannerImgList);
                }


            }

            @Override
            public void error(String e) {

            }
        });
    }

    /**
     * Must run after ButterKnife.bind, since it forwards the saved state to the map view's
     * onCreate before asking it for the map.
     */
    public void initMap(Bundle savedInstanceState) {
        includeIndexTwoServiceMap.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = includeIndexTwoServiceMap.getMap();
            // The camera starts at zoom level 12. A stored last location then recentres the camera
            // there and adds a non-draggable marker anchored at its bottom centre, with the stored
            // location name as the snippet.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            aMap.setOnMarkerClickListener(this);
            aMap.getUiSettings().setZoomControlsEnabled(true);//显示默认缩放按钮
            aMap.setMyLocationEnabled(true);//显示定位层并且可以触发定位
            if (Utils.isnotNull(SpFile.getString("lastLat")) && Utils.isnotNull(SpFile.getString("lastLng"))) {
                // Both stored values must parse as numbers. Otherwise Double.parseDouble throws
                // NumberFormatException here, and onCreate fails with it.
                LatLng selfLatLng = new LatLng(Double.parseDouble(SpFile.getString("lastLat")), Double.parseDouble(SpFile.getString("lastLng")));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(selfLatLng));
                aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 1)
                        .position(selfLatLng)
                        .title("")
                        .snippet(SpFile.getString("lastLocName"))
                        .draggable(false)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.home_icon_map_adress)));
            }
        }
    }

    /**
     * The map view gets the screen's lifecycle, as it needs to manage its state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes map rendering after the activity resumes.
        includeIndexTwoServiceMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the map view after the activity's own pause.
        includeIndexTwoServiceMap.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view after the activity's own teardown.
        includeIndexTwoServiceMap.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its state in the same bundle that onCreate later passes to
        // initMap.
        includeIndexTwoServiceMap.onSaveInstanceState(outState);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reruns the whole of initView, rebuilding the sections and reissuing
        // every request.
        initView();
    }
}
