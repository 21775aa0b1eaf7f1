/*
 * Builds the home tab: a banner, a pager of app-module grids, a headline ticker, and sections
 * stacked into tabIndexContent (self-drive, scenic/hotel/route tabs, hot topics, hot activities,
 * hot information). onCreateView binds the views and runs initView, which lays out fixed parts and
 * starts one request per section. Each reply fills that section's adapter and shows it. The three
 * tabs share one pager whose height in dp comes from row counts plus an ad height, and ad and list
 * replies may come in either order. onDestroyView unbinds the views and drops the section views,
 * so a new view rebuilds them.
 */
package com.dravevel.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.adapter.HotViewPagerAdapter;
import com.dravevel.android.adapter.MyViewPagerAdapter;
import com.dravevel.android.adapter.MygridviewAdapter;
import com.dravevel.android.adapter.NewsViewPagerAdapter;
import com.dravevel.android.adapter.PageOneHotelAdapter;
import com.dravevel.android.adapter.PageOneLineAdapter;
import com.dravevel.android.adapter.PageOneNewsAdapter;
import com.dravevel.android.adapter.PageOneScenicAdapter;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.ApplyModuleEntity;
import com.dravevel.android.entity.HotelEntity;
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.found.NearMapActivity;
import com.dravevel.android.ui.index.IndexHotActivity;
import com.dravevel.android.ui.index.IndexSearchActivity;
import com.dravevel.android.ui.index.InformationActivity;
import com.dravevel.android.ui.index.TabIndexActivity;
import com.dravevel.android.ui.mine.SystemNewsActivity;
import com.dravevel.android.view.BounceBackViewPager;
import com.dravevel.android.view.FixedSpeedScroller;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.TextViewMessage;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class PageOneFragment extends Fragment {
    /**
     * Cast in onCreate; many methods call into it (goToOtherClass, setBanner, getCountMessage,
     * swipeRefreshIndex, tabIndexRefresh), so this fragment works only inside a TabIndexActivity.
     */
    private TabIndexActivity tabIndexActivity;
    @Bind(R.id.tab_index_iv_scanning)
    ImageView tabIndexIvScanning;
    @Bind(R.id.tab_index_et_search)
    TextView tabIndexEtSearch;
    @Bind(R.id.tab_index_message)
    TextViewMessage tabIndexMessage;
    @Bind(R.id.tab_index_title)
    LinearLayout tabIndexTitle;
    @Bind(R.id.tab_index_banner)
    MyIndexBanner tabIndexBanner;
    @Bind(R.id.tab_index_module)
    BounceBackViewPager tabIndexModule;
    @Bind(R.id.indicator)
    LinearLayout indicator;
    @Bind(R.id.news_tv_title)
    ImageView newsTvTitle;
    @Bind(R.id.news_viewPager)
    ViewPager newsViewPager;
    @Bind(R.id.ll_news_indicator)
    LinearLayout llNewsIndicator;
    @Bind(R.id.include_ll_news)
    LinearLayout includeLlNews;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.tab_index_rl_module)
    RelativeLayout tabIndexRlModule;
    /**
     * Display width in pixels, read once in onCreate. It sizes the top banner and splits the tab
     * title row evenly.
     */
    private int screenWidth;
    /**
     * Row holding one title per scenic/hotel/route tab, found once together with the container
     * view.
     */
    private LinearLayout llHot;
    /**
     * Grids for the first and second module pages; gvTwo is built only when there are more than
     * ten modules.
     */
    private MyGridview gvOne, gvTwo;
    private MygridviewAdapter mgAdapterOne, mgAdapterTwo;

    /**
     * Holds modules 0 to 9 from initView; entries from index 10 on go to moduleTwo and make a
     * second page.
     */
    private List<ApplyModuleEntity> moduleOne = new ArrayList<>();
    private List<ApplyModuleEntity> moduleTwo = new ArrayList<>();
    private MyViewPagerAdapter modulePagerAdapter;
    /**
     * Page views given to MyViewPagerAdapter for tabIndexModule: one or two grid pages, or one
     * placeholder page when there are no modules.
     */
    private List<View> modulePagerView = new ArrayList<>();

    //新闻
    private NewsViewPagerAdapter newsPagerAdater;
    /**
     * Headlines from the latest non-empty news reply, read by the ticker adapter.
     */
    private List<NewsEntity> newsList = new ArrayList<>();
    /**
     * One ticker TextView per headline, in the same order as newsList.
     */
    private List<TextView> newsViewList = new ArrayList<>();
    /**
     * One indicator dot per headline; the dot at index 0 starts highlighted.
     */
    private List<ImageView> indicatorList = new ArrayList<>();

    /**
     * Ad image for each tab, with the index matching the tab, filled by getScenicHotelLineAd.
     */
    private List<ImageView> imgList = new ArrayList<>();
    /**
     * List view for each tab; the scenic, hotel and line loaders set adapters on entries 0, 1 and
     * 2.
     */
    private List<ListView> listViewList = new ArrayList<>();
    /**
     * Index 0 is scenic, 1 hotel, 2 line; each value is 0 or 150 dp.
     */
    private Integer[] adHeight = new Integer[3];//记录三个广告的高度

    /**
     * Whole pager height in dp for each tab: rows times that tab's row height, plus its ad height.
     * Each stays 0 until its list first loads.
     */
    private int sceneryHeight = 0, hotelHeight = 0, lineHeight = 0;

    /**
     * Cached results. getRecommendData requests a tab only while its list is empty, so switching
     * back to a loaded tab sends no new request.
     */
    private List<ScenicEntity> scenicList = new ArrayList<>();
    private List<HotelEntity> hotelList = new ArrayList<>();
    private List<LineEntity> lineList = new ArrayList<>();
    private List<NewsEntity> infoList = new ArrayList<>();

    //热门资讯
    private MyIndexBanner newsBanner;
    private MyListView newsListView;
    private List<String> bannerImg = new ArrayList<>();
    private List<NewsEntity> infoBannerList = new ArrayList<>();

    /**
     * Adapter of the hot topics list, replaced by each successful topics reply.
     */
    private CommonAdapter<NewsEntity> newsAdapter;
    private CommonAdapter<NewsEntity> hotActivityAdapter;

    /**
     * Sent as text, "0" as it stands, as the last filter argument of the scenery request.
     */
    private int distinct = 0;
    /**
     * Copied from Config.REGION before each hotel request.
     */
    private String region = "";

    /**
     * Icon for each module name, matched by index. initView reads icons[i] for every name, so the
     * name array must not have more than these ten entries.
     */
    private Integer[] icons = {
            R.mipmap.home_destination_menu_default,
            R.mipmap.home_scenic_spot_default,
            R.mipmap.home_hotel_default,
            R.mipmap.home_food_default,
            R.mipmap.home_play_default,
            R.mipmap.home_find_default,
            R.mipmap.home_side_default,
            R.mipmap.home_robot_default,
            R.mipmap.home_line_default,
            R.mipmap.home_strategy_default,
    };
    /**
     * Pager of the scenic/hotel/route tabs. Its height is set explicitly from row counts, because
     * its pages hold lists.
     */
    private ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The width is read once here; every later size calculation uses this value.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        // The cast throws ClassCastException if the host is any other activity.
        tabIndexActivity = (TabIndexActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the inflater does not apply the root's
        // layout attributes; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.activity_index_one, null);
        // Binding must come before initView, which reads the bound fields at once.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // Emptying the three tab lists makes getRecommendData fetch each tab again after this run.
        scenicList.clear();
        hotelList.clear();
        lineList.clear();
        // 0x78 is 120 of 255, about 47% opaque, for the search box background; 0x64 below is 100,
        // about 39%, for the title bar.
        tabIndexEtSearch.getBackground().setAlpha(0x78);
        tabIndexTitle.getBackground().setAlpha(0x64);
        // The banner keeps a 12:7 shape; for example, a 1080 px wide screen gives a height of 630
        // px.
        int height = (int) (screenWidth * 7.0 / 12.0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, height);
        tabIndexBanner.setLayoutParams(params);
        String[] names = getResources().getStringArray(R.array.index_apply_name);
        List<ApplyModuleEntity> list = new ArrayList<>();
        // Cleared because the host's refresh runs initView again on the same fragment.
        moduleOne.clear();
        moduleTwo.clear();
        modulePagerView.clear();
        // For example, 12 names put 10 in moduleOne and 2 in moduleTwo, while list keeps all 12 so
        // setModuleAdapter can choose one or two pages.
        for (int i = 0; i < names.length; i++) {
            ApplyModuleEntity moduleEntity = new ApplyModuleEntity();
            moduleEntity.setImg(icons[i]);
            moduleEntity.setName(names[i]);
            if (i < 10) {
                moduleOne.add(moduleEntity);
            } else {
                moduleTwo.add(moduleEntity);
            }
            list.add(moduleEntity);
        }
        // moduleOne and moduleTwo must be filled before this call, because the grid adapters built
        // there take those lists.
        setModuleAdapter(list);
        getNewsData();//加载数据
        tabIndexActivity.getCountMessage(tabIndexMessage);
        // The titles are read before addScenicHotelRoute, which builds one tab per title.
        recommendTitle = getResources().getStringArray(R.array.index_recommend_title);
        // Calling order sets the order of children in tabIndexContent. Self-drive, the tab section
        // and topics are added once and keep their place. Activities and information are removed
        // and added again on every run, so they stay last.
        addSelfDrive();
        addScenicHotelRoute(tabIndexContent, recommendTitle);
        tabIndexActivity.setBanner(tabIndexBanner, 1, "homeold_banner_ad");
        addHotTopics();
        addHotActivities();
        addHotInformation();
    }

    /**
     * 设置应用组件的adapter，vp及其容器，vp的指示器
     *
     * @param moduleList
     */
    private void setModuleAdapter(List<ApplyModuleEntity> moduleList) {
        // The page count comes from the full list size: 10 modules give one page and 11 give two.
        // A null or empty list matches neither branch, leaves modulePagerView empty and falls
        // through to the placeholder branch below.
        if (Utils.isnotNull(moduleList) && moduleList.size() <= 10) {
            mgAdapterOne = new MygridviewAdapter(tabIndexActivity, moduleOne, 1);
            View viewOne = LayoutInflater.from(tabIndexActivity).inflate(R.layout.viewpager_one, null);
            gvOne = (MyGridview) viewOne.findViewById(R.id.gv_one);
            gvOne.setAdapter(mgAdapterOne);
            modulePagerView.add(viewOne);
        } else if (Utils.isnotNull(moduleList) && moduleList.size() > 10) {
            mgAdapterOne = new MygridviewAdapter(tabIndexActivity, moduleOne, 1);
            View viewOne = LayoutInflater.from(tabIndexActivity).inflate(R.layout.viewpager_one, null);
            gvOne = (MyGridview) viewOne.findViewById(R.id.gv_one);
            gvOne.setAdapter(mgAdapterOne);
            modulePagerView.add(viewOne);

            mgAdapterTwo = new MygridviewAdapter(tabIndexActivity, moduleTwo, 1);
            View viewTwo = LayoutInflater.from(tabIndexActivity).inflate(R.layout.viewpager_two, null);
            gvTwo = (MyGridview) viewTwo.findViewById(R.id.gv_two);
            gvTwo.setAdapter(mgAdapterTwo);
            modulePagerView.add(viewTwo);
        }
        //设置vp及其容器
        if (null != modulePagerView && 0 != modulePagerView.size()) {
            // A single page shows only the first indicator bar; two pages show both. The container
            // is 210 dp tall in both cases.
            if (modulePagerView.size() == 1) {
                ivOne.setVisibility(View.VISIBLE);
                ivTwo.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Utils.dip2px(tabIndexActivity, 210));
                tabIndexRlModule.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params;
                if (moduleList.size() >= 10) {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            Utils.dip2px(tabIndexActivity, 210));
                } else {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            Utils.dip2px(tabIndexActivity, 210));
                }
                ivOne.setVisibility(View.VISIBLE);
                ivTwo.setVisibility(View.VISIBLE);
                tabIndexRlModule.setLayoutParams(params);
            }
            // The adapter is given modulePagerView itself, so its pages are the views just added.
            modulePagerAdapter = new MyViewPagerAdapter(tabIndexActivity, modulePagerView);
            tabIndexModule.setAdapter(modulePagerAdapter);
            // The first page starts highlighted; the listener below moves the highlight as pages
            // change.
            ivOne.setImageResource(R.drawable.shape_main_rectangle);
            tabIndexModule.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Position 0 lights ivOne and any other position lights ivTwo, since there are
                    // at most two pages.
                    if (modulePagerView.size() >= 1) {
                        if (position == 0) {
                            ivOne.setImageResource(R.drawable.shape_main_rectangle);
                            ivTwo.setImageResource(R.drawable.shape_gray_rectangle);
                        } else {
                            ivOne.setImageResource(R.drawable.shape_gray_rectangle);
                            ivTwo.setImageResource(R.drawable.shape_main_rectangle);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The host's pull-to-refresh spinner stops here, during initView itself, not when the
            // network replies arrive.
            tabIndexActivity.swipeRefreshIndex.setRefreshing(false);//取消刷新动画
        } else {//当无模块时
            // With no modules, the indicator is hidden and the container shrinks to 10 dp. The
            // pager gets one page holding a single blank module.
            ivOne.setVisibility(View.GONE);
            ivTwo.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Utils.dip2px(tabIndexActivity, 10));
            tabIndexRlModule.setLayoutParams(params);

            List<ApplyModuleEntity> moduleList1 = new ArrayList<>();
            moduleList1.add(new ApplyModuleEntity());
            mgAdapterOne = new MygridviewAdapter(tabIndexActivity, moduleList1, 1);
            modulePagerView = new ArrayList<>();
            View viewOne = LayoutInflater.from(tabIndexActivity).inflate(R.layout.viewpager_one, null);
            gvOne = (MyGridview) viewOne.findViewById(R.id.gv_one);
            gvOne.setAdapter(mgAdapterOne);
            modulePagerView.add(viewOne);
            modulePagerAdapter = new MyViewPagerAdapter(tabIndexActivity, modulePagerView);
            tabIndexModule.setAdapter(modulePagerAdapter);
        }
    }

    /**
     * 获取新闻
     */

    public void getNewsData() {
        // The header image is set before the request, so it is in place as soon as a reply makes
        // the section visible.
        newsTvTitle.setImageResource(R.mipmap.home_image_headlines);
        newsList.clear();
        // HttpCallBack passes the parsed NewsEntity list to success, or a message to error.
        RequestData.getNewsList(Constant.NEWS_LIST, "1", "", "0", Constant.UPDATE_TIME, Constant.DESC, Constant.TTXW, "5", Constant.VIEWCOUNTDEST, new HttpCallBack<NewsEntity>(NewsEntity.class, tabIndexActivity) {
            @Override
            public void success(HttpResultBean<NewsEntity> bean) {
                // As in error below: after onDestroyView the views are unbound and left alone.
                if (includeLlNews == null) {
                    return;
                }
                // An empty reply hides the whole section, header included, rather than showing an
                // empty ticker.
                if (bean.getDatas().size() > 0) {
                    // Emptied here too, as a reply to an earlier request may have filled it since.
                    newsList.clear();
                    for (NewsEntity newsEntity : bean.getDatas()) {
                        newsList.add(newsEntity);
                    }
                    setNewsAdapter(newsList);
                } else {
                    includeLlNews.setVisibility(View.GONE);

                }

            }

            @Override
            public void error(String e) {
                if (includeLlNews != null) {
                    includeLlNews.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 自驾向导
     */
    private View selfDriveView;

    private void addSelfDrive() {
        // Built and attached only on the first call for a view; later calls do nothing.
        if (selfDriveView == null) {
            // Inflated without a parent; addView on tabIndexContent then gives it default layout
            // params.
            selfDriveView = tabIndexActivity.getLayoutInflater().inflate(R.layout.tab_item_self_drive, null);
            selfDriveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere on the section opens the nearby map screen.
                    tabIndexActivity.goToOtherClass(NearMapActivity.class);
                }
            });
            TextView title = (TextView) selfDriveView.findViewById(R.id.tab_item_title);
            ImageView iv = (ImageView) selfDriveView.findViewById(R.id.iv_self_drive);
            // Glide.with(this) ties the image load to this fragment's lifecycle. The corner radius
            // passed to GlideRoundTransform is px2dip of 5.
            Glide.with(this)
                    .load(R.mipmap.default_drive)
                    .transform(new GlideRoundTransform(tabIndexActivity, Utils.px2dip(tabIndexActivity, 5)))
                    .into(iv);
            title.setText("自驾游助手");
            // This is the first section in tabIndexContent, because initView calls this before the
            // other sections are added.
            tabIndexContent.addView(selfDriveView);
        }
    }

    /**
     * 新闻viewPager中的数据
     *
     * @param dataList
     */
    public void setNewsAdapter(final List<NewsEntity> dataList) {
        // Old ticker items and dots are dropped first, so a repeat call does not double them.
        newsViewList.clear();
        indicatorList.clear();
        llNewsIndicator.removeAllViews();
        // Guards direct callers; getNewsData only calls this with a non-empty list.
        if (dataList.size() < 1) {
            includeLlNews.setVisibility(View.GONE);

        } else {
            for (int i = 0; i < dataList.size(); i++) {
                TextView view = (TextView) LayoutInflater.from(tabIndexActivity).inflate(R.layout.tab_index_news_item, null);
                // The index is copied so the listener can capture it. A tap opens NEWS_HTML
                // followed by that headline's id.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        RequestHtmlData.hrefHtmlPage(Constant.NEWS_HTML + dataList.get(finalI).getId());
                    }
                });

                view.setText(dataList.get(i).getTitle());
                newsViewList.add(view);
                ImageView iv = new ImageView(tabIndexActivity);
                // The first dot is highlighted to match the pager, which starts on item 0.
                if (i == 0) {
                    iv.setImageResource(R.drawable.shape_main_radius);
                } else {
                    iv.setImageResource(com.dravevel.guide.R.drawable.shape_gray_radius);
                }
                // Each dot is 5 dp square with 3 dp on each side, so 11 dp per dot; five headlines
                // make a 55 dp row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(tabIndexActivity, 5),
                        Utils.dip2px(tabIndexActivity, 5));
                params.leftMargin = Utils.dip2px(tabIndexActivity, 3);
                params.rightMargin = Utils.dip2px(tabIndexActivity, 3);
                indicatorList.add(iv);
                llNewsIndicator.addView(iv, params);
            }

            try {
                // Reflection swaps ViewPager's private mScroller for a FixedSpeedScroller.
                // getDeclaredField looks only at the runtime class itself, so an instance of a
                // ViewPager subclass would raise NoSuchFieldException here.
                Field field = newsViewPager.getClass().getDeclaredField("mScroller");
                field.setAccessible(true);
                FixedSpeedScroller scroller = new FixedSpeedScroller(newsViewPager.getContext(), new AccelerateInterpolator());
                field.set(newsViewPager, scroller);
                // The scroller is already installed in the pager, so setting 2000 on the same
                // object afterwards still takes effect.
                scroller.setmDuration(2000);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // The adapter also gets the pager and the dot list, so it can move pages and dots
            // itself.
            newsPagerAdater = new NewsViewPagerAdapter(tabIndexActivity, newsViewList, newsViewPager, indicatorList);
            newsViewPager.setAdapter(newsPagerAdater);
        }
    }

    /**
     * 热门专题
     */
    private View hotTopicsView;
    @Bind(R.id.tab_index_content)
    LinearLayout tabIndexContent;

    /**
     * The topics view is inflated and attached once for a view and stays hidden until a response
     * has code 0 and a non-empty datas array.
     */
    private void addHotTopics() {
        // The view is built only on the first call for each fragment view.
        if (hotTopicsView == null) {
            hotTopicsView = tabIndexActivity.getLayoutInflater().inflate(R.layout.tab_item_hot_topics, null);
            TextView title = (TextView) hotTopicsView.findViewById(R.id.tab_item_title);
            title.setText("热门专题");
            TextView topicsMore = (TextView) hotTopicsView.findViewById(R.id.tab_hot_topics_more);
            topicsMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(tabIndexActivity, IndexHotActivity.class);
                    intent.putExtra("type", 1);
                    tabIndexActivity.goToOtherClass(intent);
                }
            });
            tabIndexContent.addView(hotTopicsView);
            hotTopicsView.setVisibility(View.GONE);
        }
        // Looked up on every call because the section view persists. The list stays hidden until a
        // reply comes.
        final MyListView listView = (MyListView) hotTopicsView.findViewById(R.id.tab_hot_topics_list);
        listView.setVisibility(View.GONE);
        // A fresh list per request keeps one reply's items from mixing with another's.
        final ArrayList<NewsEntity> data = new ArrayList<>();
        RequestData.getActivityList("1", "", "0", Constant.UPDATE_TIME, Constant.DESC, Constant.RMZT, "2", Constant.VIEWCOUNTDEST, "", new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                // Returning false means cached content is not accepted as the result.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                Log.e("热门专题---" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getJSONArray throws if "datas" is absent or not an array. The catch below
                    // logs the error and the section stays hidden.
                    JSONArray array = jsonObject.getJSONArray("datas");
                    listView.setVisibility(View.VISIBLE);
                    // hotTopicsView is null once onDestroyView has run.
                    if (jsonObject.getInt("code") == 0 && array.length() > 0 && hotTopicsView != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // Each element is turned back into text by getString and parsed by
                            // Gson into a NewsEntity.
                            Gson gson = new Gson();
                            data.add(gson.fromJson(array.getString(i), NewsEntity.class));
                        }
                        newsAdapter = new PageOneNewsAdapter(tabIndexActivity, data, R.layout.tab_hot_topic_item);

                        listView.setAdapter(newsAdapter);
                        hotTopicsView.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                    Log.e(e.toString());
                }


            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 热门活动
     */
    private View hotActivitiesView;
    private MyGridview gridview;

    private void addHotActivities() {
        // The earlier attachment is removed first, so adding again puts the reused view at the end
        // of tabIndexContent.
        tabIndexContent.removeView(hotActivitiesView);
        if (hotActivitiesView == null) {
            hotActivitiesView = tabIndexActivity.getLayoutInflater().inflate(R.layout.tab_item_hot_activities, null);
        }
        TextView title = (TextView) hotActivitiesView.findViewById(R.id.tab_item_title);
        title.setText("热门活动");
        TextView activitiesMore = (TextView) hotActivitiesView.findViewById(R.id.tab_hot_activities_more);
        // The listener is set again on each call, replacing the earlier one. Type 2 opens the hot
        // list for activities; the topics section passes 1.
        activitiesMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(tabIndexActivity, IndexHotActivity.class);
                intent.putExtra("type", 2);
                tabIndexActivity.goToOtherClass(intent);
            }
        });
        // The grid is looked up only once; onDestroyView clears it along with the section view.
        if (gridview == null) {
            gridview = (MyGridview) hotActivitiesView.findViewById(R.id.tab_hot_activities_gridview);
        }
        tabIndexContent.addView(hotActivitiesView);
        // The section stays hidden until getHotActivity's reply fills the grid. That call needs
        // gridview to be set already.
        hotActivitiesView.setVisibility(View.GONE);
        getHotActivity();
    }

    /**
     * 热门资讯
     */
    private View hotInformationView;

    private void addHotInformation() {
        // Unlike the other sections, a new view is inflated on every call, attached, and hidden
        // until data arrives; the one from an earlier call is removed first.
        tabIndexContent.removeView(hotInformationView);
        hotInformationView = tabIndexActivity.getLayoutInflater().inflate(R.layout.tab_item_hot_information, null);
        ((TextView) hotInformationView.findViewById(R.id.tab_item_title)).setText("热门资讯");
        TextView tvMore = (TextView) hotInformationView.findViewById(R.id.tab_hot_information_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndexActivity.goToOtherClass(InformationActivity.class);
            }
        });
        // These fields now point at the new view's banner and list. A reply fills whatever they
        // point to when it arrives.
        newsBanner = (MyIndexBanner) hotInformationView.findViewById(R.id.tab_hot_information_banner);
        newsListView = (MyListView) hotInformationView.findViewById(R.id.tab_hot_information_listview);
        tabIndexContent.addView(hotInformationView);
        hotInformationView.setVisibility(View.GONE);
        getHotInformation();
    }

    public void getHotInformation() {
        // Cleared before sending. bannerName gets a new two-slot array, which the reply writes
        // into.
        infoBannerList.clear();
        bannerName = new String[2];
        bannerImg.clear();
        infoList.clear();
        RequestData.getNewsList(Constant.NEWS_LIST, "1", "", "0", Constant.UPDATE_TIME, Constant.DESC, Config.LYZX, "4", Constant.VIEWCOUNTDEST, new HttpCallBack<NewsEntity>(NewsEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<NewsEntity> bean) {
                // The items are split: for example, a reply of 4 puts items 0 and 1 in the banner
                // and items 2 and 3 in the list. A reply of only 2 fills the banner, but infoList
                // stays empty, so the section stays hidden.
                if (bean.getDatas().size() > 0) {
                    // Emptied here too, as a reply to an earlier request may have filled them since.
                    infoBannerList.clear();
                    bannerImg.clear();
                    infoList.clear();
                    for (int i = 0; i < bean.getDatas().size(); i++) {
                        NewsEntity newsEntity = bean.getDatas().get(i);
                        if (i < 2) {
                            bannerImg.add(newsEntity.getCover());
                            // i < 2 keeps the index inside the two slots of bannerName.
                            bannerName[i] = newsEntity.getTitle();
                            infoBannerList.add(newsEntity);
                        } else {
                            infoList.add(newsEntity);
                        }
                    }
                    // The style and gravity values are passed to MyIndexBanner as they are.
                    newsBanner.setBannerStyle(5);
                    newsBanner.setIndicatorGravity(7);
                    newsBanner.setImages(bannerImg);
                    newsBanner.setBannerTitle(bannerName);
                    newsBanner.setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            Log.e("选中---" + position);
                            // Banner positions are treated as starting at 1, so position 1 opens
                            // infoBannerList[0].
                            position -= 1;
                            RequestHtmlData.hrefHtmlPage(Constant.NEWS, infoBannerList.get(position).getId() + "", infoBannerList.get(position).getChannelName(), infoBannerList.get(position).getContent(), infoBannerList.get(position).getCover(), "", true);
                        }
                    });
                    // The section is shown only when at least one list row exists, which needs a
                    // reply of three or more items.
                    if (infoList.size() > 0) {
                        CommonAdapter<NewsEntity> commonAdapter = new CommonAdapter<NewsEntity>(getActivity(), infoList, R.layout.item_information) {
                            @Override
                            public void convert(ViewHolder holder, final NewsEntity news) {
                                holder.setText(R.id.item_tab_index_info_name, news.getTitle() + "");
                                holder.setText(R.id.item_tab_index_info_address, news.getSummary() + "");
                                // The view count is shown after the label "浏览".
                                holder.setText(R.id.item_tab_index_info_view, "浏览" + news.getViewCount());
                                holder.setText(R.id.item_tab_index_info_view_time, news.getCreateTime() + "");
                                Glide.with(getActivity())
                                        .load(news.getCover())
                                        .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                        .error(com.dravevel.guide.R.mipmap.banner_default)
                                        .into(((ImageView) holder.getView(R.id.item_tab_index_info_img)));
                                holder.setOnClickListener(R.id.item_tab_index_ll, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RequestHtmlData.hrefHtmlPage(Constant.NEWS, news.getId() + "", news.getChannelName(), news.getSummary(), news.getCover(), "", true);
                                    }
                                });
                            }
                        };
                        newsListView.setAdapter(commonAdapter);
                        hotInformationView.setVisibility(View.VISIBLE);
                        // the view is normally attached already in addHotInformation
                        if (hotInformationView.getParent() == null) {
                            tabIndexContent.addView(hotInformationView);
                        }
                    }
                }
            }

            @Override
            public void error(String e) {

            }
        });
    }

    private String[] bannerName = new String[2];

    public void getHotActivity() {
        // Needs gridview from addHotActivities. The grid stays hidden until the reply.
        gridview.setVisibility(View.GONE);
        final ArrayList<NewsEntity> hotActivityList = new ArrayList<>();
        RequestData.getActivityList("1", "", "0", Constant.UPDATE_TIME, Constant.DESC, Config.RMHD, "4", Constant.VIEWCOUNTDEST, "", new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                Log.e("热门活动---" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray array = jsonObject.getJSONArray("datas");
                    // gridview is null once onDestroyView has run.
                    if (jsonObject.getInt("code") == 0 && array.length() > 0 && gridview != null) {
                        hotActivityList.clear();
                        gridview.setVisibility(View.VISIBLE);
                        for (int i = 0; i < array.length(); i++) {
                            Gson gson = new Gson();
                            hotActivityList.add(gson.fromJson(array.getString(i), NewsEntity.class));
                        }
                        // Each cell shows the cover with corner radius 8 after px2dip, the title
                        // and the open time after a label. Only a tap on the image opens the
                        // ACTIVITY page.
                        hotActivityAdapter = new CommonAdapter<NewsEntity>(tabIndexActivity, hotActivityList, R.layout.tab_hot_activities_item) {
                            @Override
                            public void convert(ViewHolder holder, final NewsEntity m) {
                                Glide.with(tabIndexActivity)
                                        .load(m.getCover())
                                        .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                        .transform(new GlideRoundTransform(tabIndexActivity, Utils.px2dip(tabIndexActivity, 8)))
                                        .error(com.dravevel.guide.R.mipmap.banner_default)
                                        .into(((ImageView) holder.getView(R.id.item_hot_activity_img)));
                                holder.setText(R.id.item_hot_activity_name, m.getTitle() + "");
                                holder.setText(R.id.item_hot_activity_time, "活动时间：" + m.getOpenTime());
                                holder.setOnClickListener(R.id.item_hot_activity_img, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RequestHtmlData.hrefHtmlPage(Constant.ACTIVITY, m.getId() + "", m.getTitle(), m.getSummary(), m.getCover(), "", true);
                                    }
                                });
                            }
                        };
                        gridview.setAdapter(hotActivityAdapter);
                        // The whole section is shown together with its grid.
                        hotActivitiesView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // A JSONException is printed and the section stays hidden.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private String[] recommendTitle;
    private View scenicHotelRouteContainerView;

    /**
     * 景区、酒店、线路
     *
     * @param tabIndexLL
     * @param titles
     */
    public void addScenicHotelRoute(LinearLayout tabIndexLL, final String[] titles) {
        // Images and lists are rebuilt on every call; emptying them keeps indexes 0 to 2 matched
        // to the new tabs.
        imgList.clear();
        listViewList.clear();

        // The container and pager are made once per view. The pager is WRAP_CONTENT until a tab's
        // height is known.
        if (scenicHotelRouteContainerView == null) {
            scenicHotelRouteContainerView = tabIndexActivity.getLayoutInflater().
                    inflate(R.layout.tab_index_scenic_hotel_route_one, null);
            viewPager = (ViewPager) scenicHotelRouteContainerView.findViewById(R.id.viewpager_tab_index_hot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            viewPager.setLayoutParams(params);
            tabIndexLL.addView(scenicHotelRouteContainerView);
            llHot = (LinearLayout) scenicHotelRouteContainerView.findViewById(R.id.tab_index_ll_hot_title);
        }
        List<View> viewList = new ArrayList<>();
        final List<TextView> titleList = new ArrayList<>();
        // size also decides how many adHeight slots are written; adHeight has three, so titles
        // must number at most three.
        final int size = titles.length;

        // Emptying the title row stops a repeat call from adding a second set of titles.
        if (null != llHot) {
            llHot.removeAllViews();
        }

        for (int i = 0; i < size; i++) {
            // Reset to 0 here; the ad reply sets 150 where a tab has an ad picture.
            adHeight[i] = 0;
            TextView tvTitle = (TextView) LayoutInflater.from(tabIndexActivity).inflate(R.layout.tab_index_hot_title, null);
            Log.e(screenWidth + "------------------" + size);
            // For example, a 1080 px screen with 3 titles gives each title 360 px; the underline
            // drawable gets the same width.
            tvTitle.setWidth(screenWidth / size);
            tvTitle.setText(titles[i]);
            // The tag holds the tab index, which the click handler reads back to pick the page.
            tvTitle.setTag(i);
            llHot.addView(tvTitle);
            titleList.add(tvTitle);

            Drawable drawable;
            // Only the first tab loads data here; the others load through the page-selection
            // callback below.
            if (i == 0) {//默认加载第一项数据
                getRecommendData(i, false);
                drawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_main);
                tvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
            } else {
                drawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_gray);
                tvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main_black));
            }
            // The starting underline padding is 15 dp; a click sets 10 dp on every title.
            tvTitle.setCompoundDrawablePadding(Utils.dip2px(tabIndexActivity, 15));
            drawable.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, null, drawable);

            final TextView finalTvTitle = tvTitle;
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click resets every title to black with a gray underline, then highlights
                    // the clicked one. It then moves the pager to the index stored in its tag.
                    Drawable drawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_gray);
                    drawable.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight());
                    for (int i = 0; i < titleList.size(); i++) {
                        titleList.get(i).setTextColor(getResources().getColor(com.dravevel.guide.R.color.main_black));
                        titleList.get(i).setCompoundDrawablePadding(Utils.dip2px(tabIndexActivity, 10));
                        titleList.get(i).setCompoundDrawables(null, null, null, drawable);
                    }
                    Drawable drawable1 = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_main);
                    drawable1.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight());
                    finalTvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
                    finalTvTitle.setCompoundDrawablePadding(Utils.dip2px(tabIndexActivity, 10));
                    finalTvTitle.setCompoundDrawables(null, null, null, drawable1);
                    // The tag is the Integer set above; turning it into text and parsing it gives
                    // back the same index.
                    viewPager.setCurrentItem(Integer.parseInt(finalTvTitle.getTag() + ""));
                }
            });

            // Each tab page holds an ad image, hidden and capped at 150 dp, above a list.
            View view1 = tabIndexActivity.getLayoutInflater().inflate(R.layout.viewpager_listview, null);
            ImageView imageView = (ImageView) view1.findViewById(R.id.tab_index_img);
            imageView.setVisibility(View.GONE);
            imageView.setMaxHeight(Utils.dip2px(tabIndexActivity, 150));
            imgList.add(imageView);
            MyListView listView = (MyListView) view1.findViewById(R.id.tab_index_vp_listView);
            viewList.add(view1);
            listViewList.add(listView);
        }

        // Sent after imgList is filled, because the reply indexes into imgList.
        getScenicHotelLineAd("app_home_middle_ad");

        // A refresh builds the tabs again on the same pager; the earlier adapter's listener goes.
        viewPager.clearOnPageChangeListeners();
        // The adapter gets the pager, the titles and the width, and calls back with each selected
        // position.
        HotViewPagerAdapter adapter = new HotViewPagerAdapter(tabIndexActivity, viewList, viewPager, titleList, screenWidth, false, new HotViewPagerAdapter.SelectedPageCall() {
            @Override
            public void selectedPageCall(int position) {
                // For example, the hotel tab with 5 rows and an ad gives 5 × 109 + 150 = 695 dp. A
                // tab not loaded yet gives 0, and the pager has zero height until its loader sets
                // one.
                int height = 0;
                if (position == 0) {
                    height = sceneryHeight;
                } else if (position == 1) {
                    height = hotelHeight;
                } else if (position == 2) {
                    height = lineHeight;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(tabIndexActivity, height));
                viewPager.setLayoutParams(params);
                getRecommendData(position, false);
            }
        });

        viewPager.setAdapter(adapter);
    }

    /**
     * 获取景区、酒店、线路顶部广告
     *
     * @param type
     */
    public void getScenicHotelLineAd(String type) {
        // The reply fills the ad image of each tab and updates adHeight.
        RequestData.getAdvertising(type, new HttpCallBack<AdvertEntity>(AdvertEntity.class, tabIndexActivity) {
            @Override
            public void success(HttpResultBean<AdvertEntity> bean) {
                for (int i = 0; i < imgList.size(); i++) {
                    // Ads are used only when there are no more ads than slots. With 3 slots, 2 ads
                    // can fill slots 0 and 1 while slot 2 is hidden; 4 ads hide all three.
                    if (bean.getDatas().size() <= imgList.size() && i < bean.getDatas().size()) {
                        AdvertEntity advertEntity = bean.getDatas().get(i);
                        // An ad without pictures leaves its slot hidden and its adHeight at the 0
                        // set by addScenicHotelRoute.
                        if (advertEntity.getPics().size() > 0) {
                            // 150 matches the 150 dp maximum height given to the ad image. It is
                            // added to that tab's pager height once its list loads, or below.
                            adHeight[i] = 150;
                            Glide.with(tabIndexActivity)
                                    .load(advertEntity.getPics().get(0).toString())
                                    .transform(new GlideRoundTransform(tabIndexActivity, Utils.px2dip(tabIndexActivity, 8)))
                                    .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                    .error(com.dravevel.guide.R.mipmap.banner_default)
                                    .into(imgList.get(i));
                            imgList.get(i).setVisibility(View.VISIBLE);
                        } else {  //未设置广告
                            imgList.get(i).setVisibility(View.GONE);
                        }
                    } else {
                        imgList.get(i).setVisibility(View.GONE);
                    }
                }
                // A tab whose list came before this reply was sized without its ad: its height is
                // worked out again (rows as in its loader below), and the page shown takes it.
                sceneryHeight = scenicList.size() > 0 ? scenicList.size() * 112 + adHeight[0] : sceneryHeight;
                hotelHeight = hotelList.size() > 0 ? hotelList.size() * 109 + adHeight[1] : hotelHeight;
                lineHeight = lineList.size() > 0 ? lineList.size() * 111 + adHeight[2] : lineHeight;
                // The current page picks the height; the pager has at most three pages, so the
                // index stays in range. A height of 0, for a tab not loaded yet, leaves the
                // pager's params unchanged.
                int height = new int[]{sceneryHeight, hotelHeight, lineHeight}[viewPager.getCurrentItem()];
                if (height > 0) {
                    viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(tabIndexActivity, height)));
                }
            }

            @Override
            public void error(String e) {
                // An error is only logged; all ad images stay hidden.
                Log.e(e);
            }
        });
    }


    /**
     * 获取推荐数据
     *
     * @param type
     */
    public void getRecommendData(int type, boolean isRefresh) {
        Log.e("获取数据getRecommendData");
        // Passing true empties all three lists so the chosen tab is fetched again. The calls in
        // this class pass false.
        if (isRefresh) {
            scenicList.clear();
            hotelList.clear();
            lineList.clear();
        }
        // Any type other than 0, 1 or 2 does nothing.
        switch (type) {
            case 0://景区
                if (scenicList.size() < 1) {
                    getScenicData(0);
                }
                break;
            case 1://酒店
                if (hotelList.size() < 1) {
                    getHotelData(1);
                }
                break;
            case 2://线路
                if (lineList.size() < 1) {
                    getLineData(2);
                }
                break;
        }
    }

    /**
     * @param type
     */
    public void getScenicData(final int type) {
        // The check is repeated so direct callers also skip a tab that is already loaded.
        if (scenicList.size() < 1) {
            RequestData.getSceneryList("", "", "", "1", "5", "", distinct + "", new HttpCallBack<ScenicEntity>(ScenicEntity.class, tabIndexActivity) {
                @Override
                public void success(HttpResultBean<ScenicEntity> bean) {
                    if (bean.getDatas().size() > 0) {
                        // The scenic list is replaced by the response list, while the line list
                        // further down is emptied and refilled.
                        scenicList = bean.getDatas();
                        PageOneScenicAdapter adapter = new PageOneScenicAdapter(tabIndexActivity, scenicList, R.layout.item_list_scenic);
                        // Each row counts as 112 dp; for example, 5 rows with an ad give 5 × 112 +
                        // 150 = 710 dp.
                        int item = 112;
                        sceneryHeight = scenicList.size() * item + adHeight[0];
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                Utils.dip2px(tabIndexActivity, sceneryHeight));
                        // The height is set on the pager itself, which is shared by all three
                        // tabs.
                        viewPager.setLayoutParams(params);
                        // type picks the list to fill, 0 for this loader.
                        listViewList.get(type).setAdapter(adapter);
                        Log.e("景区总数----" + scenicList.size() + "---高度---------" + sceneryHeight);
                    }
                    // The host's scroll container scrolls to the top after every successful reply,
                    // including an empty one.
                    tabIndexActivity.tabIndexRefresh.fullScroll(View.FOCUS_UP);
                }

                @Override
                public void error(String e) {

                }
            });
        }
    }

    /**
     * 获取酒店
     *
     * @param type
     */
    public void getHotelData(final int type) {
        if (hotelList.size() < 1) {
            // The region is read from Config on each request, so a change there applies to the
            // next fetch.
            region = Config.REGION;
            Log.e("地区编码----" + region);
            RequestData.getHotelList(region, "", "", "", "", "", "", "", "", "5", "1", "", "", "", "", "", "", "", new HttpCallBack<HotelEntity>(HotelEntity.class, tabIndexActivity) {
                @Override
                public void success(HttpResultBean<HotelEntity> bean) {
                    if (bean.getDatas().size() > 0) {
                        // The hotel list is replaced by the reply's own list, not copied.
                        hotelList = bean.getDatas();
                        CommonAdapter<HotelEntity> hotelAdapter = new PageOneHotelAdapter(tabIndexActivity, hotelList, R.layout.item_list_hotel);
                        int item = 109;
                        // For example, 3 rows with no ad give 3 × 109 = 327 dp.
                        hotelHeight = hotelList.size() * item + adHeight[1];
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

    /**
     * 获取线路
     *
     * @param type
     */
    public void getLineData(final int type) {
        if (lineList.size() < 1) {
            RequestData.getLineList("1", "5", "", "", "", "", new HttpCallBack<LineEntity>(LineEntity.class, tabIndexActivity) {
                @Override
                public void success(HttpResultBean<LineEntity> bean) {
                    if (bean.getDatas().size() > 0) {
                        // Emptied first: a second request sent before this reply came appends too.
                        lineList.clear();
                        for (LineEntity lineEntity : bean.getDatas()) {
                            lineList.add(lineEntity);
                        }
                        CommonAdapter<LineEntity> lineAdapter = new PageOneLineAdapter(tabIndexActivity, lineList, R.layout.item_line_list);
                        // Each row counts as 111 dp; for example, 5 rows with an ad give 555 + 150
                        // = 705 dp.
                        lineHeight = lineList.size() * 111 + adHeight[2];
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
     * The ids listed here are the two views the binder attaches click listeners to; the switch on
     * the view's id picks the screen to open.
     */
    @OnClick({R.id.tab_index_et_search, R.id.tab_index_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_index_et_search:
                tabIndexActivity.goToOtherClass(IndexSearchActivity.class);
                break;
            case R.id.tab_index_message:
                tabIndexActivity.goToOtherClass(SystemNewsActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The base class runs first, then the fields are cleared.
        super.onDestroyView();
        // unbind sets every bound view field to null. Callbacks that arrive later see null fields;
        // the handlers in getNewsData check for that.
        ButterKnife.unbind(this);
        // The sections belong to the view that is gone: a view built again on this fragment builds
        // them anew into its own content layout. The handlers of their lists check for null.
        selfDriveView = scenicHotelRouteContainerView = hotTopicsView = hotActivitiesView = null;
        gridview = null;
    }

}
