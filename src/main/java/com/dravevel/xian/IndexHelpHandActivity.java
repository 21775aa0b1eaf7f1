/*
 * Shows a map of nearby places by category around a site point. Filter buttons load, show and hide
 * each category's markers, and a bottom panel describes the tapped place. onCreate first centres
 * the map on the last known own location, then moves both the camera and the query centre to the
 * site coordinates from Config, builds five filter views and requests categories 0 to 3. Each
 * reply is appended to resourceList under its category index and the whole list is plotted;
 * markers keeps every plotted resource marker so that a category can be removed. Tapping a marker
 * fills the bottom panel, whose image opens a detail page and whose arrow opens route planning.
 */
package com.dravevel.xian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import basic.amaputil.zRouteActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.NearResource;
import com.dravevel.android.helps_gdmap.CompleteFuncData;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.found.NearMapActivity;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页-旅游助手-周边界面
 */
public class IndexHelpHandActivity extends BaseActivity implements AMap.OnMarkerClickListener, AMap.OnMapClickListener {

    /**
     * The generated ViewBinder assigns these fields directly and casts each view to the declared
     * type. They must therefore stay non-private and keep types that match the layout.
     */
    @Bind(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @Bind(R.id.include_title_ib_left2)
    ImageButton includeTitleIbLeft2;
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @Bind(R.id.ib_collection)
    ImageButton ibCollection;
    @Bind(R.id.include_title_ib_right)
    ImageButton includeTitleIbRight;
    @Bind(R.id.include_title_tv_right)
    TextView includeTitleTvRight;
    @Bind(R.id.include_title_va_right)
    ViewAnimator includeTitleVaRight;
    @Bind(R.id.rg_near_filter)
    LinearLayout rgNearFilter;
    @Bind(R.id.ll_near_map_filter)
    LinearLayout llNearMapFilter;
    @Bind(R.id.near_filter_scenery)
    CenterDrawableTextView nearFilterScenery;
    @Bind(R.id.near_filter_food)
    CenterDrawableTextView nearFilterFood;
    @Bind(R.id.near_filter_hotel)
    CenterDrawableTextView nearFilterHotel;
    @Bind(R.id.near_filter_shopping)
    CenterDrawableTextView nearFilterShopping;
    @Bind(R.id.near_filter_joy)
    CenterDrawableTextView nearFilterJoy;
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.near_location_ll)
    LinearLayout nearLocationLl;
    @Bind(R.id.iv_near_img)
    ImageView ivNearImg;
    @Bind(R.id.item_map_score)
    TextView itemMapScore;
    @Bind(R.id.item_map_comment_total)
    TextView itemMapCommentTotal;
    @Bind(R.id.item_map_product)
    TextView itemMapProduct;
    @Bind(R.id.ll_product)
    LinearLayout llProduct;
    @Bind(R.id.iv_near_map_go)
    ImageView ivNearMapGo;
    @Bind(R.id.ll_markeview)
    LinearLayout llMarkeview;
    @Bind(R.id.activity_near)
    LinearLayout activityNear;
    @Bind(R.id.item_map_name)
    TextView itemMapName;
    @Bind(R.id.ll_help_hand_search_one)
    LinearLayout ll_help_hand_search_one;
    @Bind(R.id.ll_help_hand_search_two)
    LinearLayout ll_help_hand_search_two;
    @Bind(R.id.ll_help_hand_search_three)
    LinearLayout ll_help_hand_search_three;

    /**
     * Set once from mapView in initMap; every other method assumes it is already set.
     */
    private AMap aMap;
    private List<NearResource> nearList = new ArrayList<>();
    /**
     * Straight-line distance in kilometres from the own location to the site, set by
     * checKLocation.
     */
    private double checkDistance;//检测的距离
    /**
     * Sent as the distance argument of every nearby query. getData replaces it with "10" whenever
     * Utils.isnotNull accepts it.
     */
    private String distance = "10";
    /**
     * Centre of the nearby queries. initView sets it to the site coordinates, and checKLocation
     * can replace it with the own location.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Sent as the page size and page number of each query. Nothing here changes them, so only page
     * 1 is ever requested.
     */
    private int limitPage = 10;
    private int page = 1;
    private LatLng commonLatLng;//站点经纬度
    /**
     * Own position; tapping near_location_ll recentres the camera on it.
     */
    private LatLng selfLatLng;
    private double lat, lng;
    /**
     * Keyed by category index 0 to 4, in filter order. initFilter puts an empty list under every
     * index and getData appends each reply's items, so a second request for the same index adds to
     * the same list.
     */
    private HashMap<Integer, List<NearResource>> resourceList = new HashMap<>(); //所有景点，住宿，美食
    private HashMap<Integer, List<NearResource>> resourceMapList = new HashMap<>(); //所有景点，住宿，美食
    /**
     * Labels of the five filters. A label's list position is the category index used for tags,
     * resourceList keys and requests.
     */
    private List<String> filterList = new ArrayList<>();
    private List<CenterDrawableTextView> tvFilterList = new ArrayList<>();//筛选条件
    private WindowManager windowManager;
    /**
     * Read in onCreate before initFilter, which makes each filter a fifth of this width.
     */
    private int screenWith = 0;//屏幕宽度
    /**
     * Counts successful replies across all categories; the fourth one calls dismiss().
     */
    private int cur_count = 0;//当前进行总数
    /**
     * Every resource marker plotted by addMarkerToMap. clearMarkers removes from the map and from
     * this list together.
     */
    private List<Marker> markers = new ArrayList<>();//所有类型的标注，含屏幕外的

    /**
     * The order matters. bind fills mapView before initMap uses it, and initMap sets aMap before
     * initView moves its camera. screenWith is read before initFilter sizes the filters, and
     * initFilter creates the lists in resourceList before any getData reply writes into them. Only
     * indexes 0 to 3 are requested here; index 4 loads on the first tap of its filter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_handnew);
        ButterKnife.bind(this);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWith = windowManager.getDefaultDisplay().getWidth();
        initMap(savedInstanceState);
        initView();
        initFilter();
        for (int i = 0; i < 4; i++) {
            getData(i);
        }
    }

    public void initView() {
        // Hides the back button and points both the query centre and the camera at the site
        // coordinates from Config, overriding the own-location centring done in initMap.
        // Double.valueOf throws if those config strings are not numbers.
        includeTitleIbLeft.setVisibility(View.INVISIBLE);
        includeTitleTv.setText("旅游助手");
        latitude = Double.valueOf(Config.COMMON_LAT);
        longitude = Double.valueOf(Config.COMMON_LNG);
        commonLatLng = new LatLng(Double.valueOf(Config.COMMON_LAT),
                Double.valueOf(Config.COMMON_LNG));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(commonLatLng));
    }

    //初始化地图
    public void initMap(Bundle savedInstanceState) {
        // MapView needs its onCreate, given the saved state, before getMap is used; the lifecycle
        // callbacks below forward to it in the same way.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // Keeps the map setup and the own marker from being created twice if initMap runs again
        // while aMap is set.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.getUiSettings().setZoomControlsEnabled(true);
            // the last fix, or the site's point before any
            String[] self = NearMapActivity.lastLatLon();
            // parseDouble throws on a non-numeric value, so both entries must be numbers.
            lat = Double.parseDouble(self[0]);
            lng = Double.parseDouble(self[1]);
            selfLatLng = new LatLng(lat, lng);
            aMap.setMyLocationEnabled(true);
            //将定位点移动到中心地
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(selfLatLng));
            // Anchor (0.5, 1) places the bottom centre of the icon on the point, so the pin's tip
            // marks the location. This marker has an empty title and no attached object, unlike
            // the resource markers.
            MarkerOptions myMarker = new MarkerOptions()
                    // 标记的锚点。
                    .anchor(0.5f, 1)
                    .position(new LatLng(lat, lng))
                    .title("")
                    .snippet(SpFile.getString("lastLocName"))
                    .draggable(false)
                    // 设置Marker覆盖物的图标。相同图案的图标的Marker对象，
                    // 因为会使用相同的Bitmap对象，
                    // 即使这些图标的Marker对象已经被回收，但是相应的图标仍留在内存中，
                    // 没有被回收，从而造成内存浪费。所以，使用相同的图案时，
                    // BitmapDescriptor对象应使用同一个。
                    // 注：Marker覆盖物的图标大小是有限制的，如果图标大于限制的图片，
                    // 程序会抛出异常。获取到的BitmapDescriptor对象，
                    // 你可以继续使用与多个Marker覆盖物，但是在不使用时，
                    // 请务必调用其recycle()方法进行资源回收。

                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.found_exploring_scenery_positioning_tags));
            aMap.addMarker(myMarker);
        }
    }


    //筛选条件的填充
    public void initFilter() {
        // Builds one filter view per label and adds it to llNearMapFilter, with its list position
        // as its tag. Example: on a screen 1080 pixels wide each filter is 216 pixels wide and 50
        // dp tall.
        filterList.add("景区");
        filterList.add("酒店");
        filterList.add("餐馆");
        filterList.add("购物");
        filterList.add("娱乐");

        for (int i = 0; i < filterList.size(); i++) {
            final List<NearResource> nearResources = new ArrayList<>();
            // This empty list must exist before the getData reply for index i arrives, because the
            // reply appends to it without a null check.
            resourceList.put(i, nearResources);

            final CenterDrawableTextView filter = (CenterDrawableTextView) LayoutInflater.from(this).inflate(R.layout.include_near_map_type, null);
            filter.setText(filterList.get(i));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWith / 5, Utils.dip2px(this, 50));
            filter.setLayoutParams(params);
            // Types 0 to 3 are plotted at start (onCreate), so their filters start selected.
            filter.setSelected(i < 4);
            // The listener reads the index back from the tag, because the loop counter cannot be
            // captured inside it.
            filter.setTag(i);
            tvFilterList.add(filter);
            /**
             * 添加监听
             */
            filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //切换选中状态，选中则加载并显示该类标注，取消则移除该类标注
                    filter.setSelected(!filter.isSelected());
                    // Example: the third filter, 餐馆, has tag 2. Selecting it while its list is
                    // empty calls getData(2), which requests type 3; deselecting it maps 2 to
                    // DINING.
                    int tag = Integer.parseInt("" + filter.getTag());
                    if (filter.isSelected()) {
                        // An empty list triggers a request, and a non-empty one is plotted again
                        // from memory.
                        if (resourceList.get(tag).size() < 1) {
                            getData(tag);
                        } else {
                            addMarkerToMap(resourceList.get(tag));
                        }
                    } else {
                        // Any tag other than 0 to 3 maps to RECREATION. The chosen string must
                        // equal NearResource.getType of the markers to be removed.
                        String s = tag == 0 ? SCENERY : (tag == 1 ? HOTEL :
                                (tag == 2 ? DINING : (tag == 3 ? SHOPPING : RECREATION)));
                        clearMarkers(s);
                    }
                }
            });
            llNearMapFilter.addView(filter);
        }
    }


    /**
     * Kept between calls, so a resource whose type matches none of the five constants is drawn
     * with the last icon chosen.
     */
    private int iconMarker = R.mipmap.found_travel_around_map_attractions;

    /**
     * @param datas 数据源
     */
    private void addMarkerToMap(List<NearResource> datas) {
        // Example: 25 items set zoom 15, and 20 or fewer set zoom 12. Only the zoom changes; the
        // camera is not moved to the items.
        if (datas.size() > 20) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        } else {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        }
        for (NearResource nearResource : datas) {
            double xlat;
            double xlng;
            // An unparseable latitude or longitude skips that item and the loop goes on.
            try {
                xlat = Double.parseDouble(nearResource.getLat());
                xlng = Double.parseDouble(nearResource.getLon());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                continue;
            }
            if (SCENERY.equals(nearResource.getType())) {
                iconMarker = R.mipmap.found_travel_around_map_attractions;
            } else if (HOTEL.equals(nearResource.getType())) {
                iconMarker = R.mipmap.found_travel_around_map_accommodation;
            } else if (DINING.equals(nearResource.getType())) {
                iconMarker = R.mipmap.found_travel_around_map_restaurant;
            } else if (SHOPPING.equals(nearResource.getType())) {
                iconMarker = R.mipmap.found_travel_around_map_shopping;
            } else if (RECREATION.equals(nearResource.getType())) {
                iconMarker = R.mipmap.found_travel_around_map_entertainment;
            }
            // 先过滤掉经度为0的位置
            if (xlng > 0) {
                MarkerOptions markerOptions = new MarkerOptions()
                        // 标记的锚点。
                        .anchor(0.5f, 1)
                        .position(new LatLng(xlat, xlng))
                        .title(nearResource.getName())
                        .snippet("")
                        .draggable(true)
                        // 设置Marker覆盖物的图标。相同图案的图标的Marker对象，
                        // 因为会使用相同的Bitmap对象，
                        // 即使这些图标的Marker对象已经被回收，但是相应的图标仍留在内存中，
                        // 没有被回收，从而造成内存浪费。所以，使用相同的图案时，
                        // BitmapDescriptor对象应使用同一个。
                        // 注：Marker覆盖物的图标大小是有限制的，如果图标大于限制的图片，
                        // 程序会抛出异常。获取到的BitmapDescriptor对象，
                        // 你可以继续使用与多个Marker覆盖物，但是在不使用时，
                        // 请务必调用其recycle()方法进行资源回收。

                        .icon(BitmapDescriptorFactory.fromResource(iconMarker));
                Marker marker = aMap.addMarker(markerOptions);
                // onMarkerClick shows the resource attached here, and clearMarkers matches on its
                // type.
                marker.setObject(nearResource);
                markers.add(marker);
            }
        }
    }

    /**
     * 移除指定类型的标注
     */
    private void clearMarkers(String type) {
        // Only markers carrying a NearResource of the given type are removed, on screen or off
        // (getMapScreenMarkers gives the visible ones alone). The own-location marker is not kept
        // in markers, so it stays.
        List<Marker> allMarkers = new ArrayList<>(markers);
        // Loops over a copy, so removing from markers inside the loop does not shift the indexes
        // being walked.
        for (int i = 0; i < allMarkers.size(); i++) {
            Marker marker = allMarkers.get(i);
            Object object = marker.getObject();
            if (object instanceof NearResource && type.equals(((NearResource) object).getType())) {
                marker.remove();
                markers.remove(marker);
            }
        }
    }


    /**
     * mapView's rendering and saved state depend on these forwarded lifecycle calls. The bundle
     * saved in onSaveInstanceState comes back to initMap through onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @OnClick({R.id.include_title_ib_left, R.id.near_location_ll, R.id.ll_help_hand_search_one, R.id.ll_help_hand_search_two, R.id.ll_help_hand_search_three})
    public void onClick(View view) {
        // The generated binder calls this for all five ids; view.getId picks the action.
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.near_location_ll:
                // Recentres on the own position set by initMap or checKLocation and leaves the
                // zoom as it is.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(selfLatLng));
                break;
            case R.id.ll_help_hand_search_one:
                // The first search entry only shows a toast.
                ShowToast.showText(getString(R.string.toast));

                break;
            //导游查询界面
            case R.id.ll_help_hand_search_two:
                goToOtherClass(GuideQueryActivity.class);

                break;
            //旅行社查询界面
            case R.id.ll_help_hand_search_three:
                goToOtherClass(TravelAgencyQuery.class);

                break;
        }
    }

    /**
     * Map taps do nothing, so the bottom panel stays visible once a marker has opened it.
     */
    @Override
    public void onMapClick(LatLng latLng) {
    }

    /**
     * These values must equal the type strings on NearResource items. They choose the icons, match
     * markers for removal and select the kind of detail page.
     */
    private static final String SCENERY = "SCENERY"; // 景点
    private static final String HOTEL = "HOTEL"; // 酒店住宿
    private static final String DINING = "DINING"; // 餐饮
    private static final String SHOPPING = "SHOPPING"; // 购物
    private static final String RECREATION = "RECREATION"; // 娱乐

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers whose title Utils.isnotNull accepts open the panel, and their object is
        // cast straight to NearResource. Returning true marks the click as handled, which is why
        // the info window is shown here explicitly.
        if (Utils.isnotNull(marker.getTitle())) {
            NearResource nearResource = (NearResource) marker.getObject();
            marker.showInfoWindow();
            popBottomWindow(nearResource);
            llMarkeview.setVisibility(View.VISIBLE);
        }
        return true;
    }

    private void popBottomWindow(final NearResource nearResource) {
        // Fills the bottom panel for one resource and replaces the click listeners on its image
        // and go button, so both act on the last tapped resource. The logo loads through Glide
        // with corners rounded by GlideRoundTransform(this, 10) and falls back to banner_default
        // on error. Example: a comment level of 4.5 and 12 comments show as "4.5分" and "12条评论".
        Glide.with(this).load(Utils.fullImageUrl(nearResource.getLogo()))
                .transform(new GlideRoundTransform(this, 10))
                .error(com.dravevel.guide.R.mipmap.banner_default).into(ivNearImg);
        itemMapName.setText(nearResource.getName());
        itemMapScore.setText(nearResource.getCommentLevel() + "分");
        itemMapCommentTotal.setText(nearResource.getCommentNum() + "条评论");
        itemMapProduct.setText(nearResource.getProductNum() + "个相关产品");

        ivNearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type stays 0 for an unrecognised category, and then no page opens.
                int type = 0;
                if (SCENERY.equals(nearResource.getType())) {
                    type = Constant.SCENIC;
                } else if (HOTEL.equals(nearResource.getType())) {
                    type = Constant.HOTEL;
                } else if (DINING.equals(nearResource.getType())) {
                    type = Constant.FOOD;
                } else if (SHOPPING.equals(nearResource.getType())) {
                    type = Constant.SHOPPING;
                } else if (RECREATION.equals(nearResource.getType())) {
                    type = Constant.RECREATION;
                }
                if (type != 0) {
                    RequestHtmlData.hrefHtmlPage(type, nearResource.getId() + "",
                            nearResource.getName(), nearResource.getSummary(), nearResource.getLogo(), nearResource.getRescode(), true);
                }
            }
        });

        // 导航
        ivNearMapGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A network check runs before the route screen starts.
                if (!Utils.gethaveNet(IndexHelpHandActivity.this)) {
                    ShowToast.showText("网络错误，无法进行导航操作");
                } else {
                    Bundle bundle = new Bundle();
                    // endPoints joins the raw latitude and longitude strings with a comma, for
                    // example "30.5,114.3".
                    bundle.putString("endPoints", nearResource.getLat() + "," + nearResource.getLon());
                    // When isnotNull rejects the address, "目的地" is used as the end name.
                    bundle.putString("endAddr", Utils.isnotNull(nearResource.getAddress()) ? Utils.tr(nearResource.getAddress()) : "目的地");
                    Intent intent = new Intent(IndexHelpHandActivity.this, zRouteActivity.class);
                    intent.putExtras(bundle);
                    goToOtherClass(intent);
                }
            }
        });
    }

    /**
     * 35km为判断是否离开城市的参考值，超出则弹出提示窗，询问是否切换到站点城市
     */

    public void checKLocation() {
        commonLatLng = new LatLng(Double.valueOf(Config.COMMON_LAT),
                Double.valueOf(Config.COMMON_LNG));
        String[] self = NearMapActivity.lastLatLon();
        selfLatLng = new LatLng(Double.valueOf(self[0]), Double.valueOf(self[1]));
        // calculateLineDistance returns metres, and dividing by 1000 gives kilometres. Example:
        // 42,000 m gives 42, which is above 35, so the dialog appears.
        checkDistance = AMapUtils.calculateLineDistance(selfLatLng, commonLatLng) / 1000;
        // The query centre moves to the own location before the dialog is answered. Answer "0" and
        // the in-city branch therefore both query around the own location.
        latitude = Double.valueOf(self[0]);
        longitude = Double.valueOf(self[1]);
        //距离大于35km
        if (checkDistance > 35) {
            Log.e("不在" + Config.CITY_NAME + "内");
            ShowDialog.showDialog(this, "", "系统检测到你并未在" + Config.CITY_NAME + "\n是否切换到" + Config.CITY_NAME + "?", new CompleteFuncData() {
                @Override
                public void success(String result) {
                    Log.e(result + "1111");
                    // "1" recentres the camera on the site and queries there, and "0" keeps the
                    // own-location centre. Any other result does nothing.
                    if ("1".equals(result)) {
                        // Only COMMON_LAT is tested here, although both site strings were already
                        // parsed above.
                        if (!Utils.isnotNull(Config.COMMON_LAT)) {
                            ShowToast.showText("请传入站点经纬度信息");
                        } else {
                            //切换城市
                            latitude = Double.valueOf(Config.COMMON_LAT);
                            longitude = Double.valueOf(Config.COMMON_LNG);
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(commonLatLng));
                            // Only category 0 is fetched on this path, and its reply is appended
                            // to the list already held for index 0.
                            getData(0);
                        }
                    } else if ("0".equals(result)) {
                        getData(0);
                    }
                }
            });


        } else {
            Log.e("在" + Config.CITY_NAME + "内");
            getData(0);
        }
    }


    //获取附近信息
    public void getData(final int sType) {
        // The request type is one above the index: index 0 asks for type "1" and index 4 for type
        // "5". Every argument is sent as a string, with longitude before latitude.
        int type = sType + 1;
        // Any distance value that isnotNull accepts is replaced by "10".
        if (Utils.isnotNull(distance)) {
            distance = "10";
        }
        RequestData.getNearList("" + type, "" + distance, "" + longitude, "" + latitude, "" + page, "" + limitPage, new HttpCallBack<NearResource>(NearResource.class, this) {
            @Override
            public void success(HttpResultBean<NearResource> bean) {
                // cur_count rises with every successful reply, so dismiss() runs on the fourth
                // success, whichever categories those replies were for. Errors are not counted,
                // and error() leaves them otherwise unhandled.
                cur_count++;
                if (cur_count == 4) {
                    dismiss();
                }
                // An empty reply adds nothing and leaves the list empty, so the category's filter
                // sends a new request the next time it is selected.
                if (bean.getDatas().size() > 0) {
                    for (NearResource nearResource : bean.getDatas()) {
                        resourceList.get(sType).add(nearResource);
                    }
                    // The whole accumulated list is plotted, not only the new items.
                    addMarkerToMap(resourceList.get(sType));
                }
            }

            @Override
            public void error(String e) {

            }
        });
    }

    /**
     * The generated binder ties this to the same back button as onClick(View); onClick(View) runs
     * first and finishes the activity, and this body is empty.
     */
    @OnClick(R.id.include_title_ib_left)
    public void onClick() {
    }
}
