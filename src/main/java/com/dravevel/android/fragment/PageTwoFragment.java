/*
 * Fills a home-page view hosted by TabIndexActivity. onCreateView binds the layout, then initView
 * builds, in order: city headings, an AMap map, a tab row over a ViewPager, a top banner supplied
 * by the activity, and a map-guide banner filled from the server. Each tab's loader fetches scenic
 * spots, hotels, routes or travel guides only while its list is empty. It then sets the pager
 * height to rows × 202 dp and, for scenic spots, redraws the map markers. The fragment forwards
 * lifecycle calls to the map view, and onDestroyView resets map and tab state so a new view builds
 * them again.
 */
package com.dravevel.android.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dravevel.android.adapter.HotViewPagerAdapter;
import com.dravevel.android.adapter.PageTwoHotelAdapter;
import com.dravevel.android.adapter.PageTwoLineAdapter;
import com.dravevel.android.adapter.PageTwoScenicAdapter;
import com.dravevel.android.adapter.StrategyAdapter;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.HotelEntity;
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.entity.guide.GuideBean;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.guide.GuideListActivity;
import com.dravevel.android.ui.guide.OnlineComplaintActivity;
import com.dravevel.android.ui.guide.complaint.ComplaintListActivity;
import com.dravevel.android.ui.guide.local.LocalsaidListActivity;
import com.dravevel.android.ui.guide.opinion.OpinionActivity;
import com.dravevel.android.ui.guide.panorama.PanoramaListActivity;
import com.dravevel.android.ui.guide.scenery.SceneryListActivity;
import com.dravevel.android.ui.guide.strategy.TravelnotesActivity;
import com.dravevel.android.ui.guide.travelassistant.bus.BusqueryActivity;
import com.dravevel.android.ui.guide.travelassistant.train.TrainticketsActivity;
import com.dravevel.android.ui.index.HotelActivity;
import com.dravevel.android.ui.index.IndexSearchActivity;
import com.dravevel.android.ui.index.LineActivity;
import com.dravevel.android.ui.index.ScenicListActivity;
import com.dravevel.android.ui.index.TabIndexActivity;
import com.dravevel.android.ui.mine.SystemNewsActivity;
import com.dravevel.android.ui.mine.online.OnLineMessageActivity;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.MapContainer;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.TextViewMessage;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.hubei.R;
import com.dravevel.common.qdl.UnityPlayerActivity;
import com.dravevel.guide.MapInformationActivity;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AMap.OnMarkerClickListener so that initMap can register this fragment for taps on map
 * markers.
 */
public class PageTwoFragment extends Fragment implements AMap.OnMarkerClickListener{

    @Bind(R.id.tab_index_banner_two)
    MyIndexBanner tabIndexBannerTwo;
    @Bind(R.id.tab_index_iv_scanning_two)
    ImageView tabIndexIvScanningTwo;
    @Bind(R.id.tab_index_message_two)
    TextViewMessage tabIndexMessageTwo;
    @Bind(R.id.tab_index_title_two)
    LinearLayout tabIndexTitleTwo;
    @Bind(R.id.index_two_iv_local)
    ImageView indexTwoIvLocal;
    @Bind(R.id.index_two_iv_ticket)
    ImageView indexTwoIvTicket;
    @Bind(R.id.index_two_iv_hotel)
    ImageView indexTwoIvHotel;
    @Bind(R.id.index_two_iv_line)
    ImageView indexTwoIvLine;
    @Bind(R.id.index_two_iv_travel)
    ImageView indexTwoIvTravel;
    @Bind(R.id.tab_index_et_search_two)
    LinearLayout tabIndexEtSearchTwo;
    @Bind(R.id.tab_index_two_content)
    LinearLayout tabIndexTwoContent;
    @Bind(R.id.tab_index_two_banner_map)
    MZBannerView tabIndexTwoBannerMap;
    @Bind(R.id.index_two_virtua)
    ImageView indexTwoVirtua;
    @Bind(R.id.index_two_guide_tour)
    ImageView indexTwoGuideTour;
    @Bind(R.id.index_two_scenery)
    ImageView indexTwoScenery;
    @Bind(R.id.index_two_ar)
    ImageView indexTwoAr;
    @Bind(R.id.include_index_two_service_map)
    TextureMapView includeIndexTwoServiceMap;
    @Bind(R.id.include_index_two_service_address)
    TextView includeIndexTwoServiceAddress;
    @Bind(R.id.index_two_service_map_container)
    MapContainer indexTwoServiceMapContainer;
    @Bind(R.id.index_two)
    LinearLayout indexTwo;
    @Bind(R.id.index_two_online)
    CenterDrawableTextView indexTwoOnline;
    @Bind(R.id.index_two_complaint)
    CenterDrawableTextView indexTwoComplaint;
    @Bind(R.id.index_two_suggest)
    CenterDrawableTextView indexTwoSuggest;
    @Bind(R.id.index_two_prefer_name)
    TextView txIndexPreferName;
    @Bind(R.id.tv_index_fine_name)
    TextView tvIndexFineName;
    @Bind(R.id.tv_index_swim_name)
    TextView tvIndexSwimName;

    /**
     * Tab titles read from R.array.index_recommend_title_two; their count sets the number of tabs
     * and pages and the width of each title.
     */
    private String[] recommendTitleTwo = null;
    /**
     * Host activity, cast in onCreate, so hosting this fragment in any other activity throws
     * ClassCastException there. Inflation, banners, message count, navigation and the refresh and
     * scroll views all go through it.
     */
    private TabIndexActivity tabIndexActivity;
    /**
     * Created on the first addScenicHotelRoute for a view and set to null in onDestroyView. The
     * list callbacks treat null as a sign that the view is gone and skip their updates.
     */
    private ViewPager viewPager;
    /**
     * Row holding the tab titles; found once per view, then emptied and refilled on later calls.
     */
    private LinearLayout llHot;
    /**
     * The four data lists double as load-once flags: a loader requests only while its list is
     * empty. initView clears them, so a rebuilt view loads again.
     */
    private List<ScenicEntity> scenicList = new ArrayList<>();
    private List<HotelEntity> hotelList=new ArrayList<>();
    private List<LineEntity> lineList=new ArrayList<>();
    /**
     * Entry i is the list view of tab i, and the tab type passed to each loader indexes it, so it
     * must be cleared before the tabs are built, as initView does.
     */
    private List<ListView> listViewList=new ArrayList<>();
    /**
     * Read from the arguments in onCreate and used directly as a pixel size for the banner and the
     * title widths.
     */
    private int screenWidth;//屏幕宽度
    private AMap aMap;
    /**
     * Pager heights in dp, one per tab: count × 202 once that list loads, 0 before. The
     * page-change callback applies the one for the selected tab.
     */
    private int sceneryHeight=0;
    private int hotelHeight=0;
    private int lineHeight=0;
    private boolean isInitMap;
    /**
     * Kept from onCreateView because initMap, reached later through initView, passes it to the map
     * view's onCreate.
     */
    private Bundle savedInstanceState;
    private List<MyStrategyListBean> strategyList=new ArrayList<>();
    private int strategyHeight=0;
    /**
     * Loading dialog, built on first use and then reused; only loading and dismiss touch it.
     */
    private AlertDialog alertDialog;
    /**
     * Sent as the text "0" to the scenery request; nothing in this class changes it.
     */
    private int distinct=0;
    private String region = "";
    /**
     * Backing list for the map banner; the same instance is cleared, refilled and passed to
     * setPages on each reply.
     */
    private List<GuideBean> mapList=new ArrayList<>();

    /**
     * Runs before onCreateView, so tabIndexActivity and screenWidth exist before any view work.
     * getArguments() must be non-null. A missing screenWidth key yields 0, which gives the banner
     * and the tab titles zero width.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabIndexActivity =(TabIndexActivity)getActivity();
        screenWidth = getArguments().getInt("screenWidth");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view=inflater.inflate(R.layout.activity_index_two, container, false);
        // Binding must come before initView, which reads the bound fields at once.
        ButterKnife.bind(this, view);
        // Stored before initView because initMap receives this field, not the method parameter.
        this.savedInstanceState=savedInstanceState;
        initView();
        return view;
    }

    /**
     * Builds the page in a fixed order: headings, list reset, map, sizes, message count, tabs
     * (which load tab 0), banners, and last the saved location name. It is called from
     * onCreateView once the fields are bound.
     */
    public void initView(){

        // All three headings are built around Config.CITY_NAME, read afresh on each build.
        txIndexPreferName.setText("打开"+Config.CITY_NAME+"的正确方式");
        tvIndexFineName.setText("更美的"+Config.CITY_NAME+"等你挖掘");
        tvIndexSwimName.setText("舒心畅游"+Config.CITY_NAME);

        // Clearing here re-arms the emptiness check in each loader, so a rebuilt view fetches its
        // data again.
        scenicList.clear();
        hotelList.clear();
        lineList.clear();
        strategyList.clear();
        listViewList.clear();
        //初始化地图
        initMap(savedInstanceState);

        // The ScrollView belongs to the activity layout, so it is found through the activity
        // rather than the fragment view, then handed to the map container.
        ScrollView tabIndexRefresh= (ScrollView) tabIndexActivity.findViewById(R.id.tab_index_refresh);
        indexTwoServiceMapContainer.setScrollView(tabIndexRefresh);

        // An alpha of 120 out of 255 leaves these backgrounds about 47% opaque.
        tabIndexEtSearchTwo.getBackground().setAlpha(120);
        tabIndexTitleTwo.getBackground().setAlpha(120);

        int width = screenWidth;
        // The banner is 1.1 times as tall as the screen is wide. For a 1080 px width, 1.1 × 1080 =
        // 1188 px, truncated by the int cast.
        int height = (int) (1.1 * screenWidth);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        tabIndexBannerTwo.setLayoutParams(params);

        //设置消息
        tabIndexActivity.getCountMessage(tabIndexMessageTwo);


        // Building the tabs also requests data for tab 0, because addScenicHotelRoute selects it
        // as it goes.
        recommendTitleTwo = getResources().getStringArray(R.array.index_recommend_title_two);
        addScenicHotelRoute(tabIndexTwoContent, recommendTitleTwo);

        // The activity fills the top banner; the arguments 6 and "home_banner_ad" are passed on
        // unchanged.
        tabIndexActivity.setBanner(tabIndexBannerTwo,6,"home_banner_ad");
        // Stops the activity's refresh indicator as soon as the page is laid out, before any
        // request has replied.
        tabIndexActivity.swipeRefreshIndex.setRefreshing(false);

        // The map banner's content arrives asynchronously; until a reply is handled the banner
        // keeps its layout visibility.
        setBannerMap();

        //定位结果
        includeIndexTwoServiceAddress.setText(Utils.isnotNull(SpFile.getString("lastLocName"))?SpFile.getString("lastLocName"):"暂无位置信息");
    }

    //banner-map图
    public void setBannerMap(){
        // Only success is overridden, so a failed request leaves the map banner as it was. The
        // callback is built with the fragment's context at call time.
        RequestData.getGuide1List(false,5,1,new HttpCallBack<GuideBean>(GuideBean.class,getContext()) {
            @Override
            public void success(HttpResultBean<GuideBean> bean) {
                // The map banner is made visible only on a reply whose datas list is non-null,
                // while it is bound (not after onDestroyView). Otherwise it keeps its visibility.
                if(bean!=null&&bean.getDatas()!=null&&tabIndexTwoBannerMap!=null){
                    tabIndexTwoBannerMap.setIndicatorVisible(false);
                    tabIndexTwoBannerMap.setVisibility(View.VISIBLE);
                    // Clearing first stops repeated replies from piling up pages.
                    mapList.clear();
                    mapList.addAll(bean.getDatas());
                    // The creator makes a new BannerMapHolder whenever the banner asks for one, so
                    // each holder keeps its own view references.
                    tabIndexTwoBannerMap.setPages(mapList, new MZHolderCreator() {
                        @Override
                        public MZViewHolder createViewHolder() {
                            return new BannerMapHolder();
                        }
                    });
                }
            }
        });

    }

    /**
     * 初始化地图
     */
    public void initMap(Bundle savedInstanceState){

        // The map view's onCreate is forwarded only before isInitMap has been set. That flag is
        // set once aMap has been obtained and configured; onDestroyView clears both for a new view.
        if(!isInitMap){
            includeIndexTwoServiceMap.onCreate(savedInstanceState);
        }

        // Camera, listener and UI settings are applied once per map view, at zoom level 12.
        if (aMap == null) {
            // Reached only while aMap is null, that is once per map view; the result is kept for
            // markers and camera moves.
            aMap = includeIndexTwoServiceMap.getMap();
            // Zoom 12 is set here and again in addMarkerToMap before the scenic markers are
            // placed.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            // Registers this fragment, so a tap on any marker reaches onMarkerClick.
            aMap.setOnMarkerClickListener(this);
            aMap.getUiSettings().setZoomControlsEnabled(false);//去掉右下角默认的显示的缩放按钮
            // Turns on the map's own location layer, which is separate from the saved-location
            // marker added below.
            aMap.setMyLocationEnabled(true);

            //获取最后一次定位的经纬度，去占位
            if (Utils.isnotNull(SpFile.getString("lastLat")) && Utils.isnotNull(SpFile.getString("lastLng"))) {
                // The camera moves to the last saved position only when both coordinates are
                // present. Double.parseDouble throws NumberFormatException for a stored value that
                // is not a number, and nothing in this method catches it.
                LatLng selfLatLng = new LatLng(Double.parseDouble(SpFile.getString("lastLat")), Double.parseDouble(SpFile.getString("lastLng")));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(selfLatLng));
                // Anchor (0.5, 1) puts the bottom centre of the icon on the point. This marker's
                // title is empty, and onMarkerClick acts only when Utils.isnotNull accepts a
                // marker's title.
                aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 1)
                        .position(selfLatLng)
                        .title("")
                        .snippet(SpFile.getString("lastLocName"))
                        .draggable(false)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.home_icon_map_adress)));
            }
            isInitMap=true;
        }
    }

    /**
     * Builds the tab title row and one page per title, wires selection between them, and installs
     * a new HotViewPagerAdapter on the shared pager. titles must not be null. An empty array
     * builds no tabs and requests no data.
     */
    public void addScenicHotelRoute(LinearLayout tabIndexLL, String[] titles){
        // Inflated with no parent, so the root's layout attributes are not applied; the pager's
        // size is set explicitly below.
        View view=tabIndexActivity.getLayoutInflater().inflate(R.layout.tab_index_scenic_hotel_route,null);
        // The layout is added to tabIndexLL only on the first call for a view. Later calls inflate
        // a view that is never attached, and they reuse the existing viewPager and llHot.
        if(viewPager==null) {
            // The pager starts at full width with wrap-content height. Each page change and each
            // data load later replaces these params with a fixed height.
            viewPager = (ViewPager) view.findViewById(R.id.viewpager_tab_index_hot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            viewPager.setLayoutParams(params);
            tabIndexLL.addView(view);
        }
        // Fresh on each call and captured by the title listeners and the adapter, so every build
        // has its own title and page lists.
        final List<View> viewLists = new ArrayList<>();
        final List<TextView> titlelists = new ArrayList<>();
        final int size = titles.length;

        if(llHot!=null){
            llHot.removeAllViews();
        }else{
            // On a first call, llHot comes from the view just added. On later calls that newly
            // inflated view is discarded and the old row is reused.
            llHot = (LinearLayout) view.findViewById(R.id.tab_index_ll_hot_title);
        }

        for (int i = 0; i < size; i++) {
            final TextView tvTitle = (TextView) LayoutInflater.from(tabIndexActivity).inflate(R.layout.include_index_two_type, null);
            LinearLayout.LayoutParams tvTitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                // Every title gets a 5 dp right margin and all but the first a 5 dp left margin,
                // so neighbouring titles sit 10 dp apart.
                tvTitleParams.leftMargin =Utils.dip2px(tabIndexActivity,5);
            }
            tvTitleParams.rightMargin = Utils.dip2px(tabIndexActivity,5);
            tvTitle.setLayoutParams(tvTitleParams);

            Log.e(screenWidth+"------------------"+size);
            // Titles share the screen width by integer division, for example 1080 / 5 = 216 px
            // each. With no titles the loop never runs, so no division by zero occurs.
            tvTitle.setWidth(screenWidth / size);
            tvTitle.setText(titles[i]);
            // The tag holds the tab index, which the click listener parses back to choose the
            // page.
            tvTitle.setTag(i);
            llHot.addView(tvTitle);
            titlelists.add(tvTitle);
            // Tab 0 starts selected and its data is requested at once, without waiting for a page
            // change.
            if (i == 0) {
                tvTitle.setSelected(true);
                getPagerDataTwo(0);
            } else {
                tvTitle.setSelected(false);
            }

            // Clears every title's selection, marks this one and moves the pager to its index.
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < titlelists.size(); i++) {
                        titlelists.get(i).setSelected(false);
                    }
                    tvTitle.setSelected(true);
                    int index = Integer.parseInt(tvTitle.getTag().toString());
                    viewPager.setCurrentItem(index);
                }
            });

            // Each title gets its own page, inflated from viewpager_listview.
            View viewpager_item = tabIndexActivity.getLayoutInflater().inflate(R.layout.viewpager_listview, null);
            // For the last title this replaces the listener set above: tapping it opens
            // LocalsaidListActivity instead of switching pages.
            if(i==size-1){
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int i = 0; i < titlelists.size(); i++) {
                            titlelists.get(i).setSelected(false);
                        }
                        view.setSelected(true);
                        Intent intent=new Intent(getActivity(),LocalsaidListActivity.class);
                        startActivity(intent);
                    }
                });
            }

            ImageView imageView = (ImageView) viewpager_item.findViewById(R.id.tab_index_img);
            // The page's image is hidden, leaving the list as the page content.
            imageView.setVisibility(View.GONE);
            MyListView listView = (MyListView) viewpager_item.findViewById(R.id.tab_index_vp_listView);

            // Both lists grow in step, so index i in viewLists and in listViewList belongs to the
            // same tab.
            viewLists.add(viewpager_item);
            listViewList.add(listView);
        }

        // A refresh builds the tabs again on the same pager; the earlier adapter's listener goes.
        viewPager.clearOnPageChangeListeners();
        // The adapter receives the pages, pager, titles and screen width. When it reports a
        // selected page, the callback resizes the pager and loads that tab's data.
        HotViewPagerAdapter adapter = new HotViewPagerAdapter(tabIndexActivity, viewLists, viewPager, titlelists,screenWidth,true,new HotViewPagerAdapter.SelectedPageCall() {
            @Override
            public void selectedPageCall(int type) {
               // Types 0 to 3 take the stored height of their list. Type 4 opens
               // LocalsaidListActivity and leaves height at 0, as does any other type.
               int height=0;
                if(type==0){
                    height=sceneryHeight;
                }else if(type==1){
                    height=hotelHeight;
                }else if(type==2){
                    height=lineHeight;
                }else if(type==3){
                    height=strategyHeight;
                }else if(type==4){
                    Intent intent=new Intent(getActivity(),LocalsaidListActivity.class);
                    startActivity(intent);
                }
                // Heights are kept in dp and converted here; a tab with 5 loaded rows gives 5 ×
                // 202 = 1010 dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Utils.dip2px(tabIndexActivity, height));
                viewPager.setLayoutParams(params);
                // If the tab's list is already filled, the loader sends nothing and the height
                // just set stays. Otherwise the reply sets the height again.
                getPagerDataTwo(type);
            }
        });
        viewPager.setAdapter(adapter);
    }

    //获取景点数据
    public void getScenicData(final int type){
        // Requests scenic spots only while scenicList is empty; otherwise the adapter already on
        // this tab's list stays.
        if(scenicList.size()<1){

            // Of the filter arguments only distinct carries a value here, sent as text; the
            // strings "1" and "5" are passed as given.
            RequestData.getSceneryList("", "", "", "1", "5", "", "" + distinct, new HttpCallBack<ScenicEntity>(ScenicEntity.class,tabIndexActivity) {
                @Override
                public void success(HttpResultBean<ScenicEntity> bean) {
                    // getDatas() is not null-checked here, so a reply without datas throws
                    // NullPointerException. viewPager is null once onDestroyView has run.
                    if(bean.getDatas().size()>0&&viewPager!=null) {
                        // The reply's list replaces the field, so later emptiness checks see the
                        // loaded data.
                        scenicList = bean.getDatas();
                        PageTwoScenicAdapter pageTwoScenicAdapter = new PageTwoScenicAdapter(tabIndexActivity, scenicList, R.layout.item_scenic_index_two);
                        int item=202;
                        // Each row is budgeted 202 dp, so 5 spots give a 1010 dp pager.
                        sceneryHeight = scenicList.size() * item;
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                Utils.dip2px(tabIndexActivity, sceneryHeight));
                        viewPager.setLayoutParams(params);
                        // type is the tab index, so the adapter goes onto that tab's list view.
                        listViewList.get(type).setAdapter(pageTwoScenicAdapter);
                        Log.e("景区总数----" + scenicList.size());
                        // Clearing removes every marker, including the saved-location marker from
                        // initMap, before the scenic markers are added.
                        aMap.clear();
                        addMarkerToMap(scenicList);
                    }
                    // Runs after every successful reply, even one with no spots, and scrolls the
                    // activity's ScrollView to the top.
                    tabIndexActivity.tabIndexRefresh.fullScroll(ScrollView.FOCUS_UP);//跳转到顶部
                }

                // Failures are ignored. The list stays empty, so the next selection of this tab
                // requests again.
                @Override
                public void error(String e) {

                }
            });
        }
    }

    //获取酒店预订数据
    public void getHotelData(final int type){
        if(hotelList.size()<1){

            // The region code is copied from Config.REGION on each request and is the only filter
            // given a value; "5" and "1" are passed as given.
            region = Config.REGION;
            Log.e("地区编码----" + region);
            RequestData.getHotelList(region, "", "", "", "", "", "", "", "","5", "1", "", "", "", "", "", "", "",new HttpCallBack<HotelEntity>(HotelEntity.class, tabIndexActivity) {
                @Override
                public void success(HttpResultBean<HotelEntity> bean) {
                   // Same steps as the scenic loader, except that the map and the scroll position
                   // are left alone.
                   if(bean.getDatas().size()>0&&viewPager!=null) {
                        hotelList = bean.getDatas();
                        CommonAdapter<HotelEntity> hotelAdapter = new PageTwoHotelAdapter(tabIndexActivity, hotelList, R.layout.item_scenic_index_two);
                       int item=202;
                        hotelHeight = hotelList.size() * item;
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                Utils.dip2px(tabIndexActivity, hotelHeight));
                        viewPager.setLayoutParams(params);
                        listViewList.get(type).setAdapter(hotelAdapter);
                    }
                }

                @Override
                public void error(String e) {

                }
            });
        }
    }

    //获取线路数据
    public void getLineData(final int type){
        // Route data loads while lineList is empty, and the request does not depend on the region.
        if(lineList.size()<1){
            RequestData.getLineList("1", "5", "", "", "", "", new HttpCallBack<LineEntity>(LineEntity.class, tabIndexActivity) {
                @Override
                public void success(HttpResultBean<LineEntity> bean) {
                    if(bean.getDatas().size()>0&&viewPager!=null) {
                        // Unlike the other loaders, this one copies the rows into the existing
                        // lineList instance rather than replacing it.
                        lineList.clear();
                        for (LineEntity lineEntity : bean.getDatas()) {
                            lineList.add(lineEntity);
                        }
                        int item=202;
                        // For example, 5 routes give 5 × 202 = 1010 dp.
                        lineHeight = lineList.size() * item;
                        CommonAdapter<LineEntity> lineAdapter = new PageTwoLineAdapter(tabIndexActivity, lineList, R.layout.item_scenic_index_two);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                Utils.dip2px(tabIndexActivity, lineHeight));
                        viewPager.setLayoutParams(params);
                        listViewList.get(type).setAdapter(lineAdapter);
                        Log.e("线路总数----" + lineList.size());
                    }
                }

                @Override
                public void error(String e) {

                }
            });
        }
    }

    /**
     * Sends a tab index to its loader. Indexes outside 0 to 3, such as the last tab's 4, do
     * nothing.
     */
    public void getPagerDataTwo(int type){//根据选中显示相应的数据

        switch (type){
            case 0:
                getScenicData(type);
                break;
            case 1:
                getHotelData(type);
                break;
            case 2:
                getLineData(type);
                break;
            case 3:
                // getStrategyData shows the dialog, and its callback dismisses it.
                getStrategyData(type);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // The map view field is null after onDestroyView, so each forwarded lifecycle call is
        // skipped when no view exists.
        super.onResume();
        if(includeIndexTwoServiceMap!=null)
        includeIndexTwoServiceMap.onResume();
    }

    @Override
    public void onDestroy() {
        // After onDestroyView the field is already null, so the map view is normally destroyed
        // there rather than here.
        super.onDestroy();
        if(includeIndexTwoServiceMap!=null)
        includeIndexTwoServiceMap.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(includeIndexTwoServiceMap!=null)
        includeIndexTwoServiceMap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view's state goes into outState. It returns as savedInstanceState and reaches
        // the map through initMap.
        if(includeIndexTwoServiceMap!=null)
        includeIndexTwoServiceMap.onSaveInstanceState(outState);
    }

    //旅游攻略列表
    public void getStrategyData(final int type){

        // When the list is already filled, neither the dialog nor a request happens.
        if(strategyList.size()<1){
            loading(tabIndexActivity);
            RequestData.getMyStrategyList(false, "", "", "5", "1", "1", "", new HttpCallBack<MyStrategyListBean>(MyStrategyListBean.class,getActivity()) {
                @Override
                public void success(HttpResultBean<MyStrategyListBean> bean) {
                    // Unlike the other loaders, this one null-checks datas. An empty list is still
                    // applied, giving a pager height of 0.
                    if(bean.getDatas()!=null&&viewPager!=null){
                        strategyList=  bean.getDatas();
                        int item=202;
                        strategyHeight = strategyList.size() * item;
                        CommonAdapter<MyStrategyListBean> strategyAdapter = new StrategyAdapter(tabIndexActivity, strategyList, R.layout.item_scenic_index_two);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                Utils.dip2px(tabIndexActivity, strategyHeight));
                        viewPager.setLayoutParams(params);
                        listViewList.get(type).setAdapter(strategyAdapter);
                        Log.e("旅游攻略列表----" + strategyList.size());
                    }
                }

                // Keeps the base handling through super, then hides the dialog that loading
                // showed.
                @Override
                public void onFinished() {
                    super.onFinished();
                    dismiss();
                }
            });
        }

    }

    /**
     * Shows one shared dialog, created on first call with IApplication.mActivity. A dialog that is
     * already showing is not shown again.
     */
    public void loading(Context context){
        if(alertDialog == null){
            alertDialog = ShowDialog.getDialog(IApplication.mActivity,"数据加载中~").create();
        }
        if(!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Does nothing when no dialog exists or when it is already hidden.
     */
    public void dismiss(){
        if(alertDialog != null){
            if(alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    /**
     * 对marker标注点点击响应事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.e("点击--------");
        // Markers whose title Utils.isnotNull rejects are ignored; each scenic marker carries the
        // spot name as its title.
        if(Utils.isnotNull(marker.getTitle())) {

            // addMarkerToMap attaches the entity, so a titled marker is expected to hold a
            // ScenicEntity. The first tap shows the info window; a tap while it is shown opens the
            // scenic detail page with that entity's fields.
            ScenicEntity resource = (ScenicEntity) marker.getObject();
            Log.e(resource.toString());

            //点击显示信息
            if (!marker.isInfoWindowShown()) {
                Log.e("展示InfoWindow");
                marker.showInfoWindow();
            } else {
                Log.e("跳转详情页");
                RequestHtmlData.hrefHtmlPage(Constant.SCENIC, resource.getId(), resource.getName(), resource.getSummary(), resource.getPicture(), resource.getResourcecode(), true);

            }

        }

        // Returning true consumes the tap, so AMap's default marker handling does not also run.
        return true;
    }

    /**
     * 向地图上添加mark
     */
    private void addMarkerToMap(List<ScenicEntity> datas) {

        Log.e("**************************************");
        // Zoom is reset to 12 before the markers are added.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        //景区
        ScenicEntity nearResource;
        Marker marker;
        for(int i = 0;i<datas.size();i++) {
            Log.e("----------------------------------");

            nearResource = datas.get(i);
            Log.e(nearResource.getName());
            double xlat;
            double xlng;
            try {
                // Coordinates arrive as strings. An entry that fails to parse is skipped, and so
                // is one whose longitude is not above 0, such as 0, -3.2 or NaN.
                xlat = Double.parseDouble(nearResource.getLatitude());
                xlng = Double.parseDouble(nearResource.getLongitude());
                if(!(xlng > 0)){
                    continue;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Log.e(e.toString()+"----------------------------------");
                continue;
            }
            Log.e(nearResource.getName());
            // The camera centres on the first entry only when that entry has usable coordinates.
            // If it was skipped, no entry recentres the map.
            if(i == 0){
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(xlat,xlng)));
            }
            // Each marker takes the spot's name as its title, which is what lets onMarkerClick act
            // on it.
            marker = aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.found_travel_around_map_attractions))
                    .title(nearResource.getName())
                    .snippet("")
                    .position(new LatLng(xlat, xlng))
                    .draggable(true));
            // The entity is attached so onMarkerClick can read it back.
            marker.setObject(nearResource);
            // Only the first entry's info window opens, so a first tap on that marker goes
            // straight to the detail page.
            if(i == 0){
                marker.showInfoWindow();
            }
        }
    }

    //地图轮播项
   public class BannerMapHolder implements MZViewHolder<GuideBean> {
        /**
         * View references set in createView and read by onBind for the same page.
         */
        private ImageView img;
        private TextView name,content;
       private TextView address;
       private LinearLayout llItem;
       private TextView tvView;

        /**
         * Inflates one banner page and keeps its child views in this holder's fields; the address
         * background is set to alpha 100 out of 255.
         */
        @Override
        public View createView(final Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_index_two_map, null);
            img = (ImageView) view.findViewById(R.id.item_two_map_img);
            name = (TextView) view.findViewById(R.id.item_two_map_name);
            content = (TextView) view.findViewById(R.id.item_two_map_content);
            address = (TextView) view.findViewById(R.id.item_two_map_address);
            address.getBackground().setAlpha(100);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final GuideBean map) {
            // The image loads through Glide with the fragment's context, not the context passed
            // in.
            Glide.with(getContext()).load(map.getPath()).into(img);
            name.setText(map.getName());
            // Concatenating "" turns a null summary into the text null instead of throwing, and
            // the result is parsed as HTML.
            content.setText(Html.fromHtml(map.getSummary() + ""));

            // Tapping the image opens MapInformationActivity with server and city settings from
            // Config plus this item's id.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent1=new Intent(getContext(),MapInformationActivity.class);
                    intent1.putExtra("url",Config.BASEURL);
                    intent1.putExtra("htmlurl",Config.HTMLURL);
                    intent1.putExtra("lang",Config.LANG);
                    intent1.putExtra("sitecode",Config.SITECODE);
                    intent1.putExtra("region",Config.REGION);
                    intent1.putExtra("appid","YOUR_APP_ID");
                    intent1.putExtra("city",Config.CITY_NAME);
                    intent1.putExtra("lat",Config.COMMON_LAT);
                    intent1.putExtra("lng",Config.COMMON_LNG);
                    intent1.putExtra("about",Config.about);
                    intent1.putExtra("ID",map.getId());
                    startActivity(intent1);
                }
            });

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view goes with this view; once unbound, onDestroy could not reach it.
        includeIndexTwoServiceMap.onDestroy();
        ButterKnife.unbind(this);
        // A view built again on this fragment gets its own map and tab section.
        aMap = null;
        isInitMap = false;
        // The list callbacks check viewPager for null, so clearing it keeps late replies from
        // touching the old pages.
        viewPager = null;
        llHot = null;
    }

    /**
     * img_weather, img_train, img_bus and img_guide have no field but must still exist in the layout,
     * because their click binding requires them.
     */
    @OnClick({R.id.tab_index_et_search_two, R.id.tab_index_message_two, R.id.index_two_iv_local, R.id.index_two_iv_ticket, R.id.index_two_iv_hotel, R.id.index_two_iv_line, R.id.index_two_iv_travel, R.id.index_two_virtua, R.id.index_two_guide_tour, R.id.index_two_scenery, R.id.index_two_ar, R.id.img_weather, R.id.img_train, R.id.img_bus, R.id.img_guide,R.id.index_two_online,R.id.index_two_complaint,R.id.index_two_suggest})
    public void onViewClicked(View view) {
        // Each case opens one screen through the host activity; an id not listed matches no case
        // and nothing happens.
        switch (view.getId()) {
            case R.id.tab_index_et_search_two:
                tabIndexActivity.goToOtherClass(IndexSearchActivity.class);
                break;
            case R.id.tab_index_message_two:
                tabIndexActivity.goToOtherClass(SystemNewsActivity.class);
                break;
            case R.id.index_two_iv_local:
                tabIndexActivity.goToOtherClass(LocalsaidListActivity.class);
                break;
            case R.id.index_two_iv_ticket:
                tabIndexActivity.goToOtherClass(ScenicListActivity.class);
                break;
            case R.id.index_two_iv_hotel:
                tabIndexActivity.goToOtherClass(HotelActivity.class);
                break;
            case R.id.index_two_iv_line:
                // The line screen receives its heading through the title extra.
                Intent lineIntent=new Intent(tabIndexActivity,LineActivity.class);
                lineIntent.putExtra("title","线路");
                tabIndexActivity.goToOtherClass(lineIntent);
                break;
            case R.id.index_two_iv_travel:
                Intent intent=new Intent(tabIndexActivity,TravelnotesActivity.class);
                // TravelnotesActivity receives the tag "1", and that activity decides what it
                // means.
                intent.putExtra("tag","1");
                tabIndexActivity.goToOtherClass(intent);
                break;
            case R.id.index_two_virtua:
                tabIndexActivity.goToOtherClass(PanoramaListActivity.class);
                break;
            case R.id.index_two_guide_tour:
                tabIndexActivity.goToOtherClass(GuideListActivity.class);
                break;
            case R.id.index_two_scenery:
                tabIndexActivity.goToOtherClass(SceneryListActivity.class);
                break;
            case R.id.index_two_ar:
                tabIndexActivity.goToOtherClass(UnityPlayerActivity.class);
                break;
            // Weather is the one shortcut that opens an HTML page instead of an activity.
            case R.id.img_weather:
                //前往天气预报
                RequestHtmlData.hrefHtmlPage("weather.html");
                break;
            case R.id.img_train:
                Intent train=new Intent(tabIndexActivity,TrainticketsActivity.class);
                tabIndexActivity.goToOtherClass(train);
                break;
            case R.id.img_bus:
                tabIndexActivity.goToOtherClass(new Intent(tabIndexActivity, BusqueryActivity.class));
                break;
            // img_guide opens OnlineComplaintActivity, not the guide list.
            case R.id.img_guide:
                Intent intent1=new Intent(tabIndexActivity,OnlineComplaintActivity.class);
                tabIndexActivity.goToOtherClass(intent1);
                break;
            case R.id.index_two_online:
                Intent intent2=new Intent(tabIndexActivity,OnLineMessageActivity.class);
                tabIndexActivity.goToOtherClass(intent2);
                break;
            case R.id.index_two_complaint:
                tabIndexActivity.goToOtherClass(ComplaintListActivity.class);
                break;
            case R.id.index_two_suggest:
                tabIndexActivity.goToOtherClass(OpinionActivity.class);
                break;
        }
    }

}
