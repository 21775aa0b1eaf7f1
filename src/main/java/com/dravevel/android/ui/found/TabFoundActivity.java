/*
 * Builds the Found tab screen from four sections: a top advert banner, a grid of apply modules, a
 * swipeable pager of nearby items and a list of recommended news. onCreate binds the views and
 * registers the activity as the swipe-refresh listener, then initView fills each section.
 * onRefresh calls initView again, so each section clears or replaces its lists before refilling
 * them. The banner and recommend sections hide their views, request data through RequestData, and
 * show the views again from the HttpCallBack success handler. advertEntitys and bannerImgList are
 * kept in step so a banner click can find its advert.
 */
package com.dravevel.android.ui.found;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.adapter.HotelViewPagerAdapter;
import com.dravevel.android.adapter.MygridviewAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.ApplyModuleEntity;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.guide.strategy.TravelnotesActivity;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发现
 */
public class TabFoundActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.tab_found_title)
    TextView tabFoundTitle;
    @Bind(R.id.tab_found_banner)
    MyIndexBanner tabFoundBanner;
    @Bind(R.id.tab_found_gv_apply)
    MyGridview tabFoundGvApply;
    @Bind(R.id.tab_found_distance)
    TextView tabFoundDistance;
    @Bind(R.id.tab_found_recommend)
    MyListView tabFoundRecommend;

    @Bind(R.id.swipe_refresh_found)
    SwipeRefreshView swipeRefreshFound;
    @Bind(R.id.near_tv_title)
    ImageView nearTvTitle;
    @Bind(R.id.found_viewPager)
    ViewPager foundViewPager;
    @Bind(R.id.ll_near_indicator)
    LinearLayout llNearIndicator;
    @Bind(R.id.include_ll_near)
    LinearLayout includeLlNear;

    /**
     * Screen width in pixels, used by setBanner to size the banner; it stays 0 until initView
     * reads it.
     */
    private int screenWidth = 0;
    /**
     * Holds only the adverts that have at least one picture, in the same order as bannerImgList,
     * so a banner position maps back to its advert; both lists are replaced on each successful
     * response.
     */
    private List<AdvertEntity> advertEntitys;
    private List<Object> bannerImgList;

    /**
     * Icons are matched by index to the found_apply_name strings; setApply reads applyIcons[i] for
     * every name, so this array needs at least as many entries as there are names.
     */
    private Integer[] applyIcons = {R.mipmap.found_play_default, R.mipmap.found_find_default, R.mipmap.found_side_default, R.mipmap.found_strategy_default,};
    private MygridviewAdapter applyAdapter;
    private String applyNames[] = null;
    private List<ApplyModuleEntity> applyList = new ArrayList<>();
    private List<NewsEntity> recommendList = new ArrayList<>();
    private CommonAdapter<NewsEntity> recommendAdapter;
    private List<View> newsViewList = new ArrayList<>();
    /**
     * Rows for the nearby pager; each map carries a name and an addr string.
     */
    private List<HashMap<String, String>> dataList = new ArrayList<>();
    private HotelViewPagerAdapter foundNearAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_found);
        ButterKnife.bind(this);
        // The activity itself handles pull-to-refresh, and onRefresh reruns initView.
        swipeRefreshFound.setOnRefreshListener(this);

        initView();
    }

    /**
     * The order matters: screenWidth has to be set before setBanner computes the banner size.
     */
    public void initView() {
        //设置高度
        WindowManager wm = (WindowManager) this.getSystemService(android.content.Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();

        setBanner();

        setApply();

        setNewsAdapter();
        // The refresh indicator is stopped right away; the requests started in setBanner and
        // setRecommend finish in callbacks that never touch it.
        swipeRefreshFound.setRefreshing(false);

        setRecommend();

    }


    public void setBanner() {
        double proportion = 0.49074074074074076;
        // The height keeps a fixed ratio to the width; for example, a 1080 px wide screen gives
        // (int)(0.4907407… × 1080) = 530 px.
        int bannerHeight = (int) (proportion * screenWidth);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, bannerHeight);
        tabFoundBanner.setLayoutParams(params);
        tabFoundBanner.setBannerStyle(1);
        tabFoundBanner.setDelayTime(5000);

        tabFoundBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                try {
                    // Banner positions are treated as 1-based, so position 1 opens the first
                    // advert. Any exception, such as an out-of-range index or a null list before
                    // adverts load, is caught and the click does nothing.
                    AdvertEntity obj = advertEntitys.get(position - 1);
                    RequestHtmlData.hrefHtml(obj.getUrl());
                } catch (Exception e) {
                }
            }
        });

        //获取发现页banner广告
        getFoundBanner();

    }

    /**
     * 设置应用图片
     */
    public void setApply() {
        applyNames = getResources().getStringArray(R.array.found_apply_name);

        // Cleared first so that repeated initView calls from refresh do not pile up duplicate
        // modules.
        applyList.clear();

        for (int i = 0; i < applyNames.length; i++) {
            ApplyModuleEntity applyModuleEntity = new ApplyModuleEntity();
            applyModuleEntity.setName(applyNames[i]);
            applyModuleEntity.setImg(applyIcons[i]);
            applyList.add(applyModuleEntity);
        }

        applyAdapter = new MygridviewAdapter(this, applyList,1) {

            @Override
            public boolean interceptIntent(String text) {
                // Returns true only for the item named 旅游攻略, after starting TravelnotesActivity
                // with extra tag "1"; every other name returns false without starting anything.
                boolean isRun = false;
                if ("旅游攻略".equals(text)) {
                    Intent intent = new Intent(TabFoundActivity.this,TravelnotesActivity.class);
                    intent.putExtra("tag","1");
                    startActivity(intent);
                    isRun = true;
                }

                return isRun;
            }

        };

        tabFoundGvApply.setAdapter(applyAdapter);
    }


    /*
    *设置底部推荐
    *请求服务器，取最热的四条
    */
    public void setRecommend() {

        // The list stays hidden until a response arrives; only success shows it, so an error
        // leaves it hidden.
        tabFoundRecommend.setVisibility(View.GONE);

        RequestData.getNewsList(Constant.STRATEGY_LIST, "1", "", "0", Constant.UPDATE_TIME, Constant.DESC, Config.RMHD, "4", Constant.VIEWCOUNTDEST, new HttpCallBack<NewsEntity>(NewsEntity.class, this) {
            @Override
            public void success(HttpResultBean<NewsEntity> httpResultBean) {

                //攻略
                recommendList.clear();

                tabFoundRecommend.setVisibility(View.VISIBLE);

                // Every returned item is copied; the list was cleared just before, so a refresh
                // replaces the old items instead of appending to them.
                for (final NewsEntity newsEntity : httpResultBean.getDatas()) {
                    recommendList.add(newsEntity);
                }

                // A new adapter is built and set on each successful response rather than updating
                // the old one.
                recommendAdapter = new CommonAdapter<NewsEntity>(TabFoundActivity.this, recommendList, R.layout.item_found_recommend) {
                    @Override
                    public void convert(ViewHolder holder, final NewsEntity news) {
                        holder.setText(R.id.item_found_recommend_title, news.getTitle());
                        holder.setText(R.id.item_found_recommend_end_time, "活动截止时间：" + news.getEndTime());
                        holder.setText(R.id.item_found_recommend_people, "招募人数：暂无");

                        // Loads the cover with rounded corners and uses banner_default both while
                        // loading and on failure; the corner value comes from Utils.px2dip applied
                        // to 5.
                        Glide.with(TabFoundActivity.this).load(news.getCover()).placeholder(com.dravevel.guide.R.mipmap.banner_default).transform(new GlideRoundTransform(TabFoundActivity.this, Utils.px2dip(TabFoundActivity.this, 5))).error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_found_recommend_img));

                        holder.setOnClickListener(R.id.item_found_recommend_ll, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the item as an activity page by its id, passing its
                                // channel name, summary and cover.
                                RequestHtmlData.hrefHtmlPage(Constant.ACTIVITY, "" + news.getId(), news.getChannelName(), news.getSummary(), news.getCover(), "", true);
                            }
                        });
                    }
                };

                tabFoundRecommend.setAdapter(recommendAdapter);

            }

            @Override
            public void error(String msg) {
            }
        });
    }


    /**
     * 获取发现页顶部广告
     */
    public void getFoundBanner() {

        // Hidden before the request and shown again in success only when at least one advert has a
        // picture; on error it stays hidden.
        tabFoundBanner.setVisibility(View.GONE);

        RequestData.getAdvertising("find_top_ad", new HttpCallBack<AdvertEntity>(AdvertEntity.class, this) {
            @Override
            public void success(HttpResultBean<AdvertEntity> httpResultBean) {
                bannerImgList = new ArrayList<>();
                advertEntitys = new ArrayList<>();
                // Adverts with no pictures are skipped, which keeps each advert's index in
                // advertEntitys equal to its image's index in bannerImgList; only the first
                // picture of each advert is used.
                for (AdvertEntity advertEntity : httpResultBean.getDatas()) {

                    if (advertEntity.getPics().size() > 0) {
                        String img = advertEntity.getPics().get(0).toString();
                        bannerImgList.add(Utils.fullImageUrl(img));
                        advertEntitys.add(advertEntity);
                    }
                }

                Log.e(bannerImgList.toString());

                if (bannerImgList.size() > 0) {
                    tabFoundBanner.setVisibility(View.VISIBLE);
                    tabFoundBanner.setImages(bannerImgList);
                } else {
                    tabFoundBanner.setVisibility(View.GONE);
                }

            }

            @Override
            public void error(String msg) {
                Log.e(msg);
            }
        });
    }

    /**
     * 设置附近活动列表
     */
    public void setNewsAdapter() {
        // Both lists are cleared so that a refresh rebuilds the pager pages instead of appending
        // to them.
        dataList.clear();
        newsViewList.clear();

        HashMap<String, String> data1 = new HashMap<>();
        data1.put("name", "黔东南州镇远古镇苗族婚礼!");
        data1.put("addr", "2.5km");
        dataList.add(data1);

        HashMap<String, String> data2 = new HashMap<>();
        data2.put("name", "黔东南招募形象代言人");
        data2.put("addr", "3km");
        dataList.add(data2);

        HashMap<String, String> data3 = new HashMap<>();
        data3.put("name", "参加探寻秘境，人人夺宝");
        data3.put("addr", "1km");
        dataList.add(data3);

        // dataList always holds the three entries added above at this point, so the pager branch
        // runs; the section is hidden only when the list is empty.
        if (dataList.size() < 1) {
            includeLlNear.setVisibility(View.GONE);
        } else {

            for (int i = 0; i < dataList.size(); i++) {
                // 假数据

                View view = LayoutInflater.from(this).inflate(
                        R.layout.tab_found_near_item, null);
                TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                TextView tvAddr = (TextView) view.findViewById(R.id.tv_addr);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });

                // Each page shows one entry's name and addr; for example, the second page reads
                // 黔东南招募形象代言人 and 3km.
                tvContent.setText(dataList.get(i).get("name"));
                tvAddr.setText(dataList.get(i).get("addr"));

                newsViewList.add(view);

            }

            // A new adapter is built over the fresh view list on every call and is also given the
            // pager itself.
            foundNearAdapter = new HotelViewPagerAdapter(this,
                    newsViewList, foundViewPager);
            foundViewPager.setAdapter(foundNearAdapter);
        }

    }

    @Override
    public void onRefresh() {
        // A refresh reruns the whole setup: banner, apply grid, nearby pager and recommend list
        // are rebuilt, and both requests are sent again.
        this.initView();
    }
}
