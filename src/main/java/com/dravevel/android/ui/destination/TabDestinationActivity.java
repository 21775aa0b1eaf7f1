/*
 * Shows the destination tab for one region: a header with name, travel index and weather, counts
 * of nearby places, a shortcut grid, a paged list of recommended scenery, hotels and food, and a
 * strategy carousel. initView runs from onCreate, pull-to-refresh and region choice; it starts the
 * base-info and product requests and builds the banner and grid. The base-info response stores
 * coordinates and destinationId, then posts message 1, whose handler empties tabDesContent and the
 * cached lists and rebuilds the pager and carousel, so those always load after base info. One
 * AlertDialog, shown by loading and hidden by dismiss, covers the requests.
 */
package com.dravevel.android.ui.destination;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.BannerViewHolder;
import com.dravevel.android.adapter.BannerViewHolderQDN;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.adapter.HotViewPagerAdapter;
import com.dravevel.android.adapter.MygridviewAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ApplyModuleEntity;
import com.dravevel.android.entity.RecommendFood;
import com.dravevel.android.entity.RecommendHotel;
import com.dravevel.android.entity.RecommendScenery;
import com.dravevel.android.entity.RegionEntity;
import com.dravevel.android.entity.StrategyEntity;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.ui.found.NearMapActivity;
import com.dravevel.android.ui.guide.strategy.TravelnotesActivity;
import com.dravevel.android.video.AudioActivity;
import com.dravevel.android.video.VitamioVideoPlayer;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Implements OnRefreshListener so the SwipeRefreshView can call onRefresh, which reloads every
 * section for the current region.
 */
public class TabDestinationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.destination_et_search)
    CenterDrawableEdittext destinationEtSearch;
    @Bind(R.id.tab_des_address)
    TextView tabDesAddress;
    @Bind(R.id.tab_des_name)
    TextView tabDesName;
    @Bind(R.id.tab_des_rating)
    RatingBar tabDesRating;
    @Bind(R.id.tab_des_rating_num)
    TextView tabDesRatingNum;
    @Bind(R.id.tab_des_ll_rating)
    LinearLayout tabDesLlRating;
    @Bind(R.id.tab_des_weather_iv)
    ImageView tabDesWeatherIv;
    @Bind(R.id.tab_des_weather_tv)
    TextView tabDesWeatherTv;
    @Bind(R.id.tab_des_weather_ll)
    LinearLayout tabDesWeatherLl;
    @Bind(R.id.tab_des_weather_content)
    TextView tabDesWeatherContent;
    @Bind(R.id.tab_des_base_rl)
    RelativeLayout tabDesBaseRl;
    @Bind(R.id.tab_des_gv)
    MyGridview tabDesGv;
    @Bind(R.id.tab_des_help_name)
    TextView tabDesHelpName;
    @Bind(R.id.tab_des_help_address)
    TextView tabDesHelpAddress;
    @Bind(R.id.tab_des_help_distance)
    TextView tabDesHelpDistance;
    @Bind(R.id.tab_des_help_img)
    ImageView tabDesHelpImg;
    @Bind(R.id.tab_des_help_scenic_num)
    TextView tabDesHelpScenicNum;
    @Bind(R.id.tab_des_help_scenic_ll)
    LinearLayout tabDesHelpScenicLl;
    @Bind(R.id.tab_des_help_hotel_num)
    TextView tabDesHelpHotelNum;
    @Bind(R.id.tab_des_help_hotel_ll)
    LinearLayout tabDesHelpHotelLl;
    @Bind(R.id.tab_des_help_food_num)
    TextView tabDesHelpFoodNum;
    @Bind(R.id.tab_des_help_food_ll)
    LinearLayout tabDesHelpFoodLl;
    @Bind(R.id.tab_des_help_recreation_num)
    TextView tabDesHelpRecreationNum;
    @Bind(R.id.tab_des_help_recreation_ll)
    LinearLayout tabDesHelpRecreationLl;
    @Bind(R.id.tab_des_help_shopping_num)
    TextView tabDesHelpShoppingNum;
    @Bind(R.id.tab_des_help_shopping_ll)
    LinearLayout tabDesHelpShoppingLl;
    @Bind(R.id.tab_des_content)
    LinearLayout tabDesContent;
    @Bind(R.id.tab_des_banner)
    MyIndexBanner tabDesBanner;
    @Bind(R.id.scroll_tab_destination)
    ScrollView scrollTabDestination;
    @Bind(R.id.swipe_refresh_destination)
    SwipeRefreshView swipeRefreshDestination;

    /**
     * Loaded from R.array.des_apply_name in initView; setAPPly pairs entry i with applyIcon[i], so
     * the string array must not have more entries than applyIcon's eight icons.
     */
    private String[] applyName = null;
    private Integer[] applyIcon = {R.mipmap.destination_situation_default, R.mipmap.destination_accommodation_default,
            R.mipmap.destination_attractions_default, R.mipmap.destination_food_default, R.mipmap.destination_festival_activities_default,
            R.mipmap.destination_index_default, R.mipmap.destination_strategy_default, R.mipmap.destination_rural_default};
    private MygridviewAdapter applyAdapter;
    /**
     * Created in setScenicHotelFood and replaced on every rebuild; the recommendation callbacks
     * resize whichever pager is current when their response arrives.
     */
    private ViewPager viewPager;

    private List<String> bannerImgList = new ArrayList<>();
    private List<ApplyModuleEntity> applyList = new ArrayList<>();

    /**
     * Start empty, are overwritten by the last saved location in initView and then by the
     * destination's own coordinates in getBaseInfo; each request reads the value set at the moment
     * it is sent.
     */
    private String lat = "";
    private String lng = "";
    /**
     * Radius sent with the product-count request; the map screen opened from those counts receives
     * "10" instead.
     */
    private String distance = "5";
    /**
     * Destination id from the base-info response; it stays 0 until that response arrives, and
     * every recommendation request sends it as text.
     */
    private int destinationId = 0;

    /**
     * Titles of the three recommendation tabs; their order fixes the page index that
     * getScenicHotelFood's switch expects: 0 scenery, 1 hotels, 2 food.
     */
    private List<String> recommendList = new ArrayList<>();

    /**
     * Parallel lists indexed by page: entry i of each holds the page view, its list view and its
     * title for recommendList entry i. They are refilled in setScenicHotelFood.
     */
    private List<ListView> listViewList = new ArrayList<>();
    private List<View> viewList = new ArrayList<>();
    private List<TextView> titleList = new ArrayList<>();

    /**
     * Pager height in dp for each page, computed when its data loads; selectedPageCall applies the
     * stored value on a page switch, and a page that has not loaded yet has 0.
     */
    private int sceneryHeight = 0;
    private int hotelHeight = 0;
    private int foodHeight = 0;

    /**
     * Loaded rows per page. An empty list means the page has not loaded, which is what lets
     * getScenicHotelFood skip a second request; the handler clears them so a new region fetches
     * again.
     */
    private List<RecommendScenery> sceneryList = new ArrayList<>();
    private List<RecommendHotel> hotelList = new ArrayList<>();
    private List<RecommendFood> foodList = new ArrayList<>();

    /**
     * Built in a field initializer on the main thread, so it is tied to the main looper and
     * handleMessage runs after the base-info callback that posted the message has returned.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1, the base-info signal, triggers the rebuild; any other what value is
            // ignored.
            if (msg.what == 1) {
                // Removing the old sections first keeps a reload from stacking a second pager and
                // carousel under the first.
                tabDesContent.removeAllViews();
                // Clearing is needed because getScenicHotelFood only requests a page whose list is
                // empty; without it the new, empty list views would never be filled for the new
                // region.
                sceneryList.clear();
                hotelList.clear();
                foodList.clear();
                // setScenicHotelFood adds the pager section before setLine appends the route
                // section, so the pager sits above the carousel in tabDesContent.
                setScenicHotelFood();
                setLine();
            }
        }
    };
    /**
     * Holder for the extras of the video and audio screens; each click builds a new Bundle before
     * filling it.
     */
    private Bundle bundle = null;

    private MZBannerView bannerView;
    /**
     * Static and public, so the chosen region outlives this activity instance and other classes
     * can read it; region is the code sent with the base-info and strategy requests and passed to
     * TravelnotesActivity, regionName the display text.
     */
    public static String region = "";
    public static String regionName = "";
    /**
     * Copy of IApplication.regionList without its first entry, made in onCreate; only its first
     * element is read, to pick the starting region.
     */
    private List<RegionEntity> regionList;
    /**
     * Only overwritten and sent in the getStrategyData branch for one city; the other branch does
     * not send it.
     */
    private String channelCode = "yjgl";

    private List<StrategyEntity> strategyList = new ArrayList<>();
    private List<MyStrategyListBean> myStrategyList = new ArrayList<>();

    /**
     * Display width in pixels, read once in onCreate; it sizes the banner and splits the tab
     * titles.
     */
    private int screenWidth = 0;
    /**
     * Created on the first loading call and then reused; dismiss expects it to exist, so a dismiss
     * before any loading would throw NullPointerException.
     */
    private AlertDialog alertDialog = null;//加载圈

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_destination);
        ButterKnife.bind(this);
        // getWidth on the default display gives the width in pixels; for example 1080 makes the
        // banner 1080 by 540 and each of the three tab titles 360 wide.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        // Registered only after ButterKnife.bind, since the field is null until bind runs.
        swipeRefreshDestination.setOnRefreshListener(this);
        // With no loaded regions, region keeps its static value, empty on first use, and the
        // base-info request is sent with that.
        if (IApplication.regionList.size() > 0) {
            regionList = new ArrayList<>();
            regionList.addAll(IApplication.regionList);
            // The first entry of the application's list is skipped, so the default region is its
            // second entry, matching setChooseRegion's offset of one; the list therefore needs at
            // least two entries for the get(0) below.
            regionList.remove(0);
            regionName = regionList.get(0).getName();
            tabDesAddress.setText(regionList.get(0).getName());
            region = regionList.get(0).getRegion();
        }

        // Runs after the region is set because the base-info request in initView reads region.
        initView();
    }

    /**
     * Shared reload path for onCreate, onRefresh and a region choice, so every step must tolerate
     * repetition: listeners are replaced, the grid adapter and banner are rebuilt, and lat and lng
     * are reset to the saved location.
     */
    private void initView() {
        applyName = getResources().getStringArray(R.array.des_apply_name);
        // These saved coordinates are what getDesProduct sends below; getBaseInfo later replaces
        // them with the destination's coordinates.
        lat = SpFile.getString("lastLat");
        lng = SpFile.getString("lastLng");

        // Cleared before adding so repeated initView calls keep exactly three titles.
        recommendList.clear();
        recommendList.add("必游景区");
        recommendList.add("推荐酒店");
        recommendList.add("必吃美食");

        // Picking a region needs the site's region names; until IApplication has loaded them the
        // tap only shows a toast.
        tabDesAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IApplication.siteRegionList.size() > 0) {
                    setChooseRegion();
                } else {
                    ShowToast.showText("数据正在加载中，请稍后再试");
                }
            }
        });
        // Drawable alpha runs from 0 to 255, so 80 leaves the weather background about a third
        // opaque.
        tabDesWeatherContent.getBackground().setAlpha(80);
        tabDesHelpAddress.setText(SpFile.getString("lastLocName"));

        // Ends the pull-to-refresh spinner at once; the requests below show the loading dialog
        // instead.
        swipeRefreshDestination.setRefreshing(false);
        // getBaseInfo starts first, but its response drives the later sections through the
        // handler; getDesProduct is sent immediately with the saved coordinates and does not wait
        // for it.
        getBaseInfo();
        getDesProduct();
        setBannder();
        setAPPly();
    }

    /**
     * 设置轮播控件
     */
    private void setBannder() {
        // Half the screen width gives a 2:1 banner, e.g. 1080 px wide by 540 px high.
        int height = (int) (screenWidth * 0.5);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, height);
        tabDesBanner.setLayoutParams(params);
        //设置banner样式
        tabDesBanner.setBannerStyle(0);
        //设置轮播时间
        tabDesBanner.setDelayTime(5000);
        // The click handler is empty, so tapping a slide does nothing; the slide images themselves
        // are supplied later by the base-info response.
        tabDesBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    /**
     * 设置应用模块
     */
    private void setAPPly() {
        // Cleared first so a repeated initView does not duplicate grid entries.
        applyList.clear();
        for (int i = 0; i < applyName.length; i++) {
            ApplyModuleEntity applyModuleEntity = new ApplyModuleEntity();
            applyModuleEntity.setName(applyName[i]);
            applyModuleEntity.setImg(applyIcon[i]);
            applyList.add(applyModuleEntity);
        }

        // A new adapter is made on every call; the override below catches the one entry that needs
        // the current region.
        applyAdapter = new MygridviewAdapter(this, applyList, 1) {
            @Override
            public boolean interceptIntent(String s) {
                // Matches on the displayed name, so it depends on the string array's text; it
                // returns true after starting TravelnotesActivity with region and tag "1", and
                // false for every other name.
                if ("游记攻略".equals(s)) {
                    Intent intent = new Intent(TabDestinationActivity.this, TravelnotesActivity.class);
                    intent.putExtra("CONTENT", region);
                    intent.putExtra("tag", "1");
                    TabDestinationActivity.this.startActivity(intent);
                    return true;
                }
                return false;
            }
        };
        tabDesGv.setAdapter(applyAdapter);
    }

    /**
     * 设置必游景区、推荐酒店、必吃美食
     */
    private void setScenicHotelFood() {
        // Emptied so that pages, list views and titles from a previous region do not remain, since
        // the three lists' indexes must match the new pager's pages.
        viewList.clear();
        listViewList.clear();
        titleList.clear();
        View view = getLayoutInflater().inflate(R.layout.tab_destination_scenic_hotel_route, null);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager_tab_index_hot);
        LinearLayout llHot = (LinearLayout) view.findViewById(R.id.tab_index_ll_hot_title);
        // The section is added before its titles and pages are filled; the handler emptied
        // tabDesContent just before this call.
        tabDesContent.addView(view);

        final int size = recommendList.size();
        for (int i = 0; i < size; i++) {
            final TextView tvTitle = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_index_hot_title, null);
            // Each title takes an equal share of the width: three titles on a 1080 px screen are
            // 360 px each, and the underline drawable is bounded to the same width.
            tvTitle.setWidth(screenWidth / size);
            tvTitle.setText(recommendList.get(i));
            // The tag stores the page index so the click handler can find its page without reading
            // the loop variable.
            tvTitle.setTag(i);
            llHot.addView(tvTitle);
            titleList.add(tvTitle);

            Drawable drawable;
            // The first title starts selected, matching the pager's initial page 0.
            if (i == 0) {
                drawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_main);
                tvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
            } else {
                drawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_gray);
                tvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main_black));
            }
            tvTitle.setCompoundDrawablePadding(Utils.dip2px(this, 10));
            drawable.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, null, drawable);
            // The handler first resets every title to black text and the gray underline, then
            // marks only this one, so exactly one title looks selected.
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Drawable drawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_gray);
                    drawable.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight());
                    for (int i = 0; i < titleList.size(); i++) {
                        titleList.get(i).setTextColor(getResources().getColor(com.dravevel.guide.R.color.main_black));
                        titleList.get(i).setCompoundDrawablePadding(Utils.dip2px(TabDestinationActivity.this, 10));
                        titleList.get(i).setCompoundDrawables(null, null, null, drawable);
                    }

                    Drawable selectedDrawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_main);
                    selectedDrawable.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight());
                    tvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
                    tvTitle.setCompoundDrawablePadding(Utils.dip2px(TabDestinationActivity.this, 10));
                    tvTitle.setCompoundDrawables(null, null, null, selectedDrawable);

                    // The tag holds an Integer, so it is read back through its string form before
                    // switching the page.
                    viewPager.setCurrentItem(Integer.parseInt(tvTitle.getTag() + ""));
                }
            });

            View pageView = getLayoutInflater().inflate(R.layout.viewpager_listview_destination, null);
            ImageView ivGuess = (ImageView) pageView.findViewById(R.id.tab_index_img);
            // The image in the shared page layout is hidden on every recommendation page.
            ivGuess.setVisibility(View.GONE);
            MyListView listView = (MyListView) pageView.findViewById(R.id.tab_index_vp_listView);
            viewList.add(pageView);
            listViewList.add(listView);
            // Only the scenery page is requested now; the hotel and food pages are requested when
            // selectedPageCall reports their position.
            if (i == 0) {
                getScenicHotelFood(i);
            }
            Log.e("列表的高度---->" + listView.getHeight());
        }

        HotViewPagerAdapter adapter = new HotViewPagerAdapter(this, viewList, viewPager, titleList, screenWidth, false, new HotViewPagerAdapter.SelectedPageCall() {
            @Override
            public void selectedPageCall(int position) {
                // Applies the stored height before requesting the page; a page whose data has
                // loaded keeps its size and its request is skipped, while an unloaded page, or a
                // position outside 0 to 2, gets 0 dp until a response sets the real height.
                int height = 0;
                if (position == 0) {
                    height = sceneryHeight;
                } else if (position == 1) {
                    height = hotelHeight;
                } else if (position == 2) {
                    height = foodHeight;
                }
                // Heights are stored in dp and converted here; five loaded hotels store 540, which
                // dip2px turns into pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(TabDestinationActivity.this, height));
                viewPager.setLayoutParams(params);
                getScenicHotelFood(position);
            }
        });

        viewPager.setAdapter(adapter);
    }


    /**
     * 设置推荐路线
     */
    private void setLine() {
        // Adds the route carousel below the recommendation pager; getStrategyData must run after
        // bannerView is assigned here because its callbacks put pages on it.
        View view = getLayoutInflater().inflate(R.layout.include_tab_des_rout, null);
        bannerView = (MZBannerView) view.findViewById(R.id.tab_des_banner_rout);
        bannerView.setIndicatorVisible(false);
        // 380 dp tall; the 20 side margins are raw pixels since they do not go through dip2px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(this, 380));
        params.leftMargin = 20;
        params.rightMargin = 20;
        view.setLayoutParams(params);
        tabDesContent.addView(view);

        getStrategyData();
    }

    /**
     * 根据地区代码+语言获取目的地基础信息  region regionName（地区描述）
     */
    public void getBaseInfo() {
        // This request's callbacks never call dismiss; the shared dialog is hidden by the dismiss
        // of the product or recommendation requests that follow.
        loading();
        Log.e("地区编码----" + region);
        RequestData.getDestinationBaseInfo(region, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                // Returning false means a cached copy is not accepted in place of the network
                // response.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                Log.e("根据地区代码+语言获取目的地基础信息---" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getJSONObject throws JSONException rather than returning null when data is
                    // missing, so that case goes to the catch below and nothing is updated.
                    if (jsonObject.getInt("code") == 0 && jsonObject.getJSONObject("data") != null) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        // These assignments come before the message is sent because the rebuild it
                        // triggers reads destinationId, lat and lng for the scenery request.
                        lat = object.getString("latitude");
                        lng = object.getString("longitude");
                        destinationId = object.getInt("id");
                        regionName = object.getString("regionName");
                        tabDesAddress.setText(regionName);
                        // Sent before the rest is parsed, so the sections are rebuilt even if
                        // images, travelIndex or weather fail later; in that case the header
                        // fields after the failing key keep their old values.
                        handler.sendEmptyMessage(1);

                        JSONArray imageArray = object.getJSONArray("images");
                        // A fresh list replaces the old one so images from a previous region are
                        // not mixed in.
                        bannerImgList = new ArrayList<>();
                        for (int i = 0; i < imageArray.length(); i++) {
                            JSONObject imageJSON = imageArray.getJSONObject(i);
                            bannerImgList.add(imageJSON.getString("imgPath"));
                        }
                        tabDesBanner.setImages(bannerImgList);
                        // The same key is read as text and as an int; getInt drops a fraction, so
                        // a travelIndex of 4.5 shows "4.5" but sets the bar to 4 stars.
                        tabDesRatingNum.setText(object.getString("travelIndex"));
                        tabDesRating.setRating(object.getInt("travelIndex"));

                        JSONObject weatherJSON = object.getJSONObject("weather");
                        JSONObject condJSON = weatherJSON.getJSONObject("cond");
                        // DateUtil.isDay picks either the day icon and text or the night pair from
                        // the cond object.
                        if (DateUtil.isDay()) {
                            Glide.with(TabDestinationActivity.this).load(condJSON.getString("pic_d")).into(tabDesWeatherIv);
                            tabDesWeatherContent.setText(condJSON.getString("txt_d"));
                        } else {
                            Glide.with(TabDestinationActivity.this).load(condJSON.getString("pic_n")).into(tabDesWeatherIv);
                            tabDesWeatherContent.setText(condJSON.getString("txt_n"));
                        }
                        JSONObject tmpJSON = weatherJSON.getJSONObject("tmp");
                        // Builds the range text, e.g. min 12 and max 20 give "12~20℃".
                        tabDesWeatherTv.setText(tmpJSON.getString("min") + "~" + tmpJSON.getString("max") + "℃");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取目的地域必游景区 推荐酒店 必吃美食
     *
     * @param type 0代表必游景区 1代表推荐酒店 2代表必吃美食
     */
    public void getScenicHotelFood(final int type) {
        // Each case runs its request only while its list is empty, shows the shared dialog and
        // dismisses it in onFinished; on success it fills the list, sets the pager height and
        // attaches the adapter to listViewList.get(type), which setScenicHotelFood must already
        // have filled. Any other type does nothing.
        switch (type) {
            case 0:
                //推荐景区
                if (sceneryList.size() < 1) {
                    loading();
                    // Scenery is the only recommendation request that sends the destination's
                    // coordinates; the hotel request passes empty strings.
                    RequestData.getDesSceneryHotel(Constant.DESTINATION_SCENERY, destinationId + "", "5", lat, lng, new Callback.CacheCallback<String>() {
                        @Override
                        public boolean onCache(String s) {
                            return false;
                        }

                        @Override
                        public void onSuccess(String s) {
                            Log.e("推荐景区----" + s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // A missing datas array throws JSONException, caught below; an
                                // empty array leaves the list empty, so the next visit to this
                                // page requests again.
                                if (jsonObject.getInt("code") == 0 && jsonObject.getJSONArray("datas").length() > 0) {
                                    JSONArray array = jsonObject.getJSONArray("datas");
                                    for (int i = 0; i < array.length(); i++) {
                                        Gson gson = new Gson();
                                        sceneryList.add(gson.fromJson(array.getString(i), RecommendScenery.class));
                                    }

                                    CommonAdapter<RecommendScenery> sceneryAdapter = new CommonAdapter<RecommendScenery>(TabDestinationActivity.this, sceneryList, R.layout.item_list_scenic_spot) {
                                        @Override
                                        public void convert(ViewHolder holder, final RecommendScenery scenicEntity) {
                                            // Uses the first picture when there is one, else an
                                            // empty path; the same banner_default image serves as
                                            // placeholder and error image.
                                            final String image = scenicEntity.getPics().size() > 0 ? scenicEntity.getPics().get(0).getImgPath() : "";
                                            Glide.with(TabDestinationActivity.this).load(image).error(com.dravevel.guide.R.mipmap.banner_default).placeholder(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_scenic_spot_img));
                                            // Alpha 100 of 255 makes the price and distance
                                            // backgrounds partly see-through.
                                            holder.getView(R.id.item_scenic_spot_ll_price).getBackground().setAlpha(100);
                                            holder.getView(R.id.item_scenic_spot_distance).getBackground().setAlpha(100);

                                            holder.setText(R.id.item_scenic_spot_name, scenicEntity.getName());
                                            // An empty price or exactly "0.00" shows the free
                                            // badge in place of the price.
                                            if (Utils.isnotNull(scenicEntity.getTicketprice()) && !"0.00".equals(scenicEntity.getTicketprice())) {
                                                holder.setText(R.id.item_scenic_spot_price, scenicEntity.getTicketprice());
                                                holder.setVisible(R.id.item_scenic_spot_ll_price, true);
                                                holder.setVisible(R.id.item_scenic_spot_free, false);
                                            } else {
                                                holder.getView(R.id.item_scenic_spot_free).getBackground().setAlpha(100);
                                                holder.setVisible(R.id.item_scenic_spot_free, true);
                                                holder.setVisible(R.id.item_scenic_spot_ll_price, false);
                                            }

                                            // Builds the distance label from 距, the current
                                            // regionName and the distance, e.g. a distance of 12.5
                                            // ends the label with 12.5KM.
                                            holder.setText(R.id.item_scenic_spot_distance, "距" + regionName + scenicEntity.getDistance() + "KM");
                                            holder.setText(R.id.item_scenic_spot_level, scenicEntity.getLevelName());
                                            holder.setText(R.id.item_scenic_spot_address, scenicEntity.getAddress());

                                            if (Utils.isnotNull(scenicEntity.getCommentLevel())) {
                                                holder.setVisible(R.id.item_scenic_spot_score, true);
                                                holder.setText(R.id.item_scenic_spot_score, scenicEntity.getCommentLevel() + "分");
                                            } else {
                                                holder.setVisible(R.id.item_scenic_spot_score, false);
                                            }

                                            RatingBar ratingBar = (RatingBar) holder.getView(R.id.item_scenic_spot_rating);
                                            ratingBar.setMax(5);
                                            // A non-empty commentLevel shows both the score text
                                            // and the stars; Float.parseFloat throws
                                            // NumberFormatException if that value is not numeric.
                                            if (Utils.isnotNull(scenicEntity.getCommentLevel())) {
                                                ratingBar.setVisibility(View.VISIBLE);
                                                ratingBar.setRating(Float.parseFloat(scenicEntity.getCommentLevel()));
                                            } else {
                                                ratingBar.setVisibility(View.GONE);
                                            }

                                            if (scenicEntity.getRecommend() == 1) {
                                                holder.setVisible(R.id.item_scenic_spot_recommend, true);
                                            } else {
                                                holder.setVisible(R.id.item_scenic_spot_recommend, false);
                                            }


                                            // Each media button is shown and wired only when its
                                            // path is present, and is hidden otherwise so a reused
                                            // row does not keep another spot's button.
                                            if (Utils.isnotNull(scenicEntity.getMonitorPath())) {
                                                holder.setVisible(R.id.item_scenic_spot_video, true);
                                                holder.setOnClickListener(R.id.item_scenic_spot_video, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        bundle = new Bundle();
                                                        bundle.putString("videoPath", scenicEntity.getMonitorPath());
                                                        Utils.goToOtherClass(TabDestinationActivity.this, VitamioVideoPlayer.class, bundle);
                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.item_scenic_spot_video, false);
                                            }

                                            if (Utils.isnotNull(scenicEntity.getPanoramaPathApp())) {
                                                holder.setVisible(R.id.item_scenic_spot_720, true);
                                                holder.setOnClickListener(R.id.item_scenic_spot_720, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        RequestHtmlData.hrefHtml(scenicEntity.getPanoramaPathApp());
                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.item_scenic_spot_720, false);
                                            }

                                            if (Utils.isnotNull(scenicEntity.getAudioPath())) {
                                                holder.setVisible(R.id.item_scenic_spot_voice, true);
                                                holder.setOnClickListener(R.id.item_scenic_spot_voice, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        bundle = new Bundle();
                                                        // The audio screen also gets the row's image and the
                                                        // spot name along with the audio path.
                                                        bundle.putString("img", image);
                                                        bundle.putString("audio", scenicEntity.getAudioPath());
                                                        bundle.putString("name", scenicEntity.getName());
                                                        Utils.goToOtherClass(TabDestinationActivity.this, AudioActivity.class, bundle);
                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.item_scenic_spot_voice, false);
                                            }

                                            if (Utils.isnotNull(scenicEntity.getArPath())) {
                                                holder.setVisible(R.id.item_scenic_spot_ar, true);
                                                holder.setOnClickListener(R.id.item_scenic_spot_ar, new View.OnClickListener() {
                                                    // The AR button is shown when arPath is present, but
                                                    // its handler does nothing.
                                                    @Override
                                                    public void onClick(View view) {
                                                        //ar
                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.item_scenic_spot_ar, false);
                                            }

                                            // Tapping the row opens the scenic detail page with
                                            // its id, name, summary, image and resource code.
                                            holder.setOnClickListener(R.id.item_list_scenic, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    RequestHtmlData.hrefHtmlPage(Constant.SCENIC, scenicEntity.getId(),
                                                            scenicEntity.getName(), scenicEntity.getSummary(), image, scenicEntity.getResourcecode(), true);
                                                }
                                            });
                                        }
                                    };
                                    // Each scenery row is budgeted 250 dp, so 5 rows make the
                                    // pager 1250 dp tall.
                                    sceneryHeight = sceneryList.size() * (100 + 150);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(TabDestinationActivity.this, sceneryHeight));
                                    viewPager.setLayoutParams(params);
                                    // type is 0 in this case, so the adapter goes to the scenery
                                    // page's list view.
                                    listViewList.get(type).setAdapter(sceneryAdapter);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable, boolean b) {

                        }

                        @Override
                        public void onCancelled(Callback.CancelledException e) {

                        }

                        @Override
                        public void onFinished() {
                            dismiss();
                        }
                    });
                    // Runs right after the request is sent, not after its response, scrolling to
                    // the top each time the scenery page is requested.
                    scrollTabDestination.fullScroll(ScrollView.FOCUS_UP);//ScrollView滚动到顶端
                }
                break;
            case 1:
                //推荐酒店
                if (hotelList.size() < 1) {
                    loading();
                    RequestData.getDesSceneryHotel(Constant.DESTINATION_HOTEL, destinationId + "", "5", "", "", new Callback.CacheCallback<String>() {
                        @Override
                        public boolean onCache(String s) {
                            return false;
                        }

                        @Override
                        public void onSuccess(String s) {
                            Log.e("推荐酒店----" + s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // The array is read before the code check, so a response without
                                // datas throws JSONException even when code is non-zero, and both
                                // cases end in the catch.
                                JSONArray array = jsonObject.getJSONArray("datas");
                                if (jsonObject.getInt("code") == 0 && array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        Gson gson = new Gson();
                                        hotelList.add(gson.fromJson(array.getString(i), RecommendHotel.class));
                                    }
                                    CommonAdapter<RecommendHotel> hotelAdapter = new CommonAdapter<RecommendHotel>(TabDestinationActivity.this, hotelList, R.layout.item_list_hotel) {
                                        @Override
                                        public void convert(ViewHolder holder, final RecommendHotel hotelEntity) {
                                            holder.setText(R.id.item_hotel_name, hotelEntity.getName());
                                            holder.setText(R.id.item_hotel_address, hotelEntity.getAddress());
                                            holder.setText(R.id.item_hotel_comment_total, hotelEntity.getCommentNum() + "条评论");
                                            holder.setText(R.id.item_hotel_product, hotelEntity.getProductNum() + "个相关产品");
                                            String level = "";
                                            holder.setVisible(R.id.item_hotel_level, true);
                                            // Maps level codes to stars, e.g. hotelStarLevel_3
                                            // gives ★★★ and hotelStarLevel_00 gives 未分级; any other
                                            // code leaves the label empty while it stays visible.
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
                                            TextView tv = (TextView) holder.getView(R.id.item_hotel_level);
                                            // The unrated text gets the smaller size; the value
                                            // returned by Utils.px2dip is passed to setTextSize,
                                            // which reads it as sp.
                                            if ("未分级".equals(level)) {
                                                tv.setTextSize(Utils.px2dip(TabDestinationActivity.this, 26));
                                            } else {
                                                tv.setTextSize(Utils.px2dip(TabDestinationActivity.this, 30));
                                            }
                                            holder.setText(R.id.item_hotel_level, level);
                                            holder.setText(R.id.item_hotel_score, hotelEntity.getCommentLevel() + "分");

                                            //设置价格
                                            String price = Utils.isnotNull(hotelEntity.getPrices()) ? hotelEntity.getPrices() : "0";
                                            // An empty price is shown as "0".
                                            holder.setText(R.id.item_hotel_price, price);

                                            //设置图片
                                            Glide.with(TabDestinationActivity.this).load(hotelEntity.getPicture()).error(com.dravevel.guide.R.mipmap.banner_default).transform(
                                                    new GlideRoundTransform(TabDestinationActivity.this, Utils.px2dip(TabDestinationActivity.this, 8))).
                                                    placeholder(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_hotel_img));

                                            // A recommend value of 1 shows the badge; any other
                                            // value hides it, so a reused row does not keep the
                                            // badge of an earlier hotel.
                                            if (hotelEntity.getRecommend() == 1) {
                                                holder.setVisible(R.id.item_hotel_recommend, true);
                                            } else {
                                                holder.setVisible(R.id.item_hotel_recommend, false);
                                            }

                                            holder.setOnClickListener(R.id.item_hotel_ll, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    RequestHtmlData.hrefHtmlPage(Constant.HOTEL, hotelEntity.getId(), hotelEntity.getName(), hotelEntity.getName(),
                                                            hotelEntity.getLogobig(), hotelEntity.getResourcecode(), true);

                                                }
                                            });
                                        }
                                    };
                                    // Hotel rows are budgeted 108 dp each, so 5 hotels give 540
                                    // dp.
                                    hotelHeight = hotelList.size() * (54 + 54);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(TabDestinationActivity.this, hotelHeight));
                                    viewPager.setLayoutParams(params);
                                    listViewList.get(type).setAdapter(hotelAdapter);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Throwable throwable, boolean b) {

                        }

                        @Override
                        public void onCancelled(Callback.CancelledException e) {

                        }

                        @Override
                        public void onFinished() {
                            dismiss();
                        }
                    });
                }
                break;
            case 2:
                //推荐美食
                if (foodList.size() < 1) {
                    loading();
                    // Food has its own request, which sends only destinationId.
                    RequestData.getDesFood(destinationId + "", new Callback.CacheCallback<String>() {
                        @Override
                        public boolean onCache(String s) {
                            return false;
                        }

                        @Override
                        public void onSuccess(String s) {
                            Log.e("推荐美食----" + s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // As with hotels, datas is read before the code check, so its
                                // absence always ends in the catch.
                                JSONArray array = jsonObject.getJSONArray("datas");
                                if (jsonObject.getInt("code") == 0 && array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        Gson gson = new Gson();
                                        foodList.add(gson.fromJson(array.getString(i), RecommendFood.class));
                                    }

                                    CommonAdapter<RecommendFood> foodAdapter = new CommonAdapter<RecommendFood>(TabDestinationActivity.this, foodList, R.layout.item_food_destination) {
                                        @Override
                                        public void convert(ViewHolder holder, final RecommendFood food) {
                                            Glide.with(TabDestinationActivity.this).load(food.getCover()).transform(new GlideRoundTransform(TabDestinationActivity.this, Utils.px2dip(TabDestinationActivity.this, 8))).
                                                    error(com.dravevel.guide.R.mipmap.banner_default).placeholder(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_food_img));
                                            holder.setText(R.id.item_food_name, food.getName());
                                            holder.setText(R.id.item_food_content, food.getSummary());
                                            holder.setText(R.id.item_food_score, food.getCommentLevel() + "分");
                                            RatingBar ratingBar = (RatingBar) holder.getView(R.id.item_food_rating);
                                            ratingBar.setMax(5);
                                            // A missing commentLevel gives no stars. A
                                            // non-numeric value throws NumberFormatException.
                                            ratingBar.setRating(Utils.isnotNull(food.getCommentLevel()) ? Float.parseFloat(food.getCommentLevel()) : 0);
                                            if (food.getRecommend() == 1) {
                                                holder.setVisible(R.id.item_food_recommend, true);
                                            } else {
                                                holder.setVisible(R.id.item_food_recommend, false);
                                            }

                                            holder.setOnClickListener(R.id.item_food_ll, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // The numeric food id is sent as text, and the
                                                    // resource-code argument is empty.
                                                    RequestHtmlData.hrefHtmlPage(Constant.FOOD, food.getId() + "", food.getName(), food.getSummary(), food.getCover(), "", true);
                                                }
                                            });
                                        }
                                    };
                                    // Food rows get 100 dp each, e.g. 4 dishes make the pager 400
                                    // dp tall.
                                    foodHeight = foodList.size() * (50 + 50);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(TabDestinationActivity.this, foodHeight));
                                    viewPager.setLayoutParams(params);
                                    listViewList.get(type).setAdapter(foodAdapter);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Throwable throwable, boolean b) {

                        }

                        @Override
                        public void onCancelled(Callback.CancelledException e) {

                        }

                        @Override
                        public void onFinished() {
                            dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * 根据经纬度获取相关产品
     */
    public void getDesProduct() {
        // Sent in the same initView pass as getBaseInfo, so it uses the saved lat and lng with the
        // radius in distance; its onFinished dismisses the shared dialog.
        loading();
        RequestData.getDestinationProduct(lat, lng, distance, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                Log.e("相关产品----" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getJSONObject throws when data is absent, so that case reaches the catch
                    // before isnotNull is checked.
                    if (jsonObject.getInt("code") == 0 && Utils.isnotNull(jsonObject.getJSONObject("data"))) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        // getString also accepts a numeric value and returns its text, so counts
                        // sent as numbers display as they are.
                        tabDesHelpHotelNum.setText(object.getString("HOTEL"));
                        tabDesHelpRecreationNum.setText(object.getString("RECREATION"));
                        tabDesHelpFoodNum.setText(object.getString("DINING"));
                        tabDesHelpScenicNum.setText(object.getString("SCENERY"));
                        tabDesHelpShoppingNum.setText(object.getString("SHOPPING"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                dismiss();
            }
        });
    }

    /**
     * Each row's handler opens the map with its own type string; the view argument is unused. The
     * binder attaches these through debounced listeners.
     */
    @OnClick(R.id.tab_des_help_hotel_ll)
    public void onclick_hotel(View v) {
        //酒店
        mapIntent("Hotel");
    }

    @OnClick(R.id.tab_des_help_recreation_ll)
    public void onclick_recreation(View v) {
        //娱乐
        mapIntent("RECREATION");
    }

    @OnClick(R.id.tab_des_help_food_ll)
    public void onclick_Food(View v) {
        //美食
        mapIntent("DINING");
    }

    @OnClick(R.id.tab_des_help_scenic_ll)
    public void onclick_scenic(View v) {
        //景区
        mapIntent("Scenic");
    }

    @OnClick(R.id.tab_des_help_shopping_ll)
    public void onclick_shopping(View v) {
        //购物
        mapIntent("SHOPPING");
    }

    /**
     * 跳转地图
     *
     * @param type 类型：SHOPPING 购物，Hotel 酒店，RECREATION 娱乐，DINING 美食，Scenic 景区
     */
    private void mapIntent(String type) {
        // Opens NearMapActivity with the type and a fixed distance of "10"; the current region and
        // coordinates are not passed.
        Intent intent = new Intent(this, NearMapActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("distance", "10");
        startActivity(intent);
    }

    /**
     * 获取推荐路线
     */
    public void getStrategyData() {
        // Shows the dialog and empties strategyList, then picks the source by Config.CITY_NAME:
        // one city reads strategies by channel code into StrategyEntity pages, every other city
        // reads MyStrategyListBean pages.
        loading();
        strategyList.clear();
        if (Config.CITY_NAME.equals("西安")) {
            channelCode = "lygl";
            RequestData.getStrategyList(channelCode, "", "1", "10", "", "", region, new RequestService.HttpResponseListener() {
                @Override
                public void onResult(String s) {
                    Log.e("旅游攻略----" + s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Only code 0 with at least one entry shows the carousel, and other codes
                        // hide it; a missing datas array goes to the catch and leaves the
                        // visibility as it was.
                        if (jsonObject.getInt("code") == 0 && jsonObject.getJSONArray("datas").length() > 0) {
                            JSONArray array = jsonObject.getJSONArray("datas");
                            for (int i = 0; i < array.length(); i++) {
                                Gson gson = new Gson();
                                strategyList.add(gson.fromJson(array.getString(i), StrategyEntity.class));
                            }
                            bannerView.setVisibility(View.VISIBLE);
                            // setPages renders each StrategyEntity with a BannerViewHolder made by
                            // this creator.
                            bannerView.setPages(strategyList, new MZHolderCreator() {
                                @Override
                                public MZViewHolder createViewHolder() {
                                    return new BannerViewHolder();
                                }
                            });
                        } else {
                            bannerView.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e) {

                }

                @Override
                public void finish() {
                    dismiss();
                }
            });
        } else {
            // In this branch dismiss runs both in success and in onFinished; dismissing a dialog
            // that is already hidden has no effect.
            RequestData.getMyStrategyList(false, "", "", "10", "1", "1", region, new HttpCallBack<MyStrategyListBean>(MyStrategyListBean.class, this) {
                @Override
                public void success(HttpResultBean<MyStrategyListBean> httpResultBean) {
                    dismiss();
                    // Only a null list hides the carousel; an empty non-null list is still handed
                    // to setPages.
                    if (httpResultBean.getDatas() != null) {
                        myStrategyList = httpResultBean.getDatas();
                        bannerView.setVisibility(View.VISIBLE);
                        bannerView.setPages(myStrategyList, new MZHolderCreator() {
                            @Override
                            public MZViewHolder createViewHolder() {
                                return new BannerViewHolderQDN();
                            }
                        });
                    } else {
                        bannerView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    dismiss();
                }
            });
        }
    }

    @Override
    public void loading() {
        // Repeated calls show the same dialog instead of stacking new ones, so the first dismiss
        // among parallel requests hides it for all of them.
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog(this, "数据加载中~").create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        // Needs an earlier loading call, since alertDialog is created only there.
        alertDialog.dismiss();
    }

    /**
     * 地区选择
     */
    public void setChooseRegion() {
        // Picker option i maps to IApplication.regionList.get(i + 1): the picker drops the first
        // entry of siteRegionList, which names the same regions in the same order. The site's
        // regions may have come in after onCreate, so the application's list is read here.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e(options1 + "--" + option2 + "--" + options3);
                regionName = IApplication.regionList.get(options1 + 1).getName();
                tabDesAddress.setText(IApplication.regionList.get(options1 + 1).getName());
                // The region code is also stored as the address view's tag.
                tabDesAddress.setTag(IApplication.regionList.get(options1 + 1).getRegion());
                region = IApplication.regionList.get(options1 + 1).getRegion();
                Log.e("地区选择----" + regionName + "---" + region);
                // initView reloads every section for the newly chosen region.
                initView();
            }
        }).build();
        List<String> adrList = new ArrayList<>();
        adrList.addAll(IApplication.siteRegionList);
        // The first entry is removed, so option i names IApplication.regionList entry i + 1.
        if (IApplication.siteRegionList.size() > 0) {
            adrList.remove(0);
        }
        // Only one column of options is filled, so only options1 carries a region choice in the
        // callback.
        pvOptions.setPicker(adrList);
        pvOptions.show();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns initView, which stops the spinner at once and reloads every
        // section for the current region.
        initView();
    }
}
