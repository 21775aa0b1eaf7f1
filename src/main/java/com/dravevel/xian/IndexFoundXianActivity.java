/*
 * Builds a discover screen from three parts: an ad banner, a grid built from local names and
 * icons, and a list of recommended news items fetched from the server. onCreate binds the views
 * and registers the swipe listener. initView then sizes and loads the banner and fills the grid,
 * and setRecommend requests the list behind a loading dialog. The banner and the list stay hidden
 * until their requests return data. A swipe refresh repeats initView and setRecommend, rebuilding
 * the grid adapter and re-sending both requests.
 */
package com.dravevel.xian;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.List;

public class IndexFoundXianActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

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

    /**
     * Replaced with a new list on each banner reply; holds full image URLs.
     */
    private List<Object> bannerImgList;

    /**
     * Screen width in pixels, read in initView and used to size the banner.
     */
    private int screenWidth = 0;

    private String image = "http://b3-q.mafengwo.net/s7/M00/E9/AD/wKgB6lSvPQOAKYUnAAhGSPd0eDM751.png";

    /**
     * Icons are paired by index with the found_apply_name strings. That string array must hold no
     * more than these four entries, or setApply reads past the end.
     */
    private Integer[] applyIcons = {R.mipmap.found_icon_travel_around_normal, R.mipmap.found_icon_live_normal,
            R.mipmap.found_icon_strategy_normal, R.mipmap.found_icon_news_normal};
    private String[] applyNames = null;

    private MygridviewAdapter applyAdapter;
    private CommonAdapter<NewsEntity> recommendAdapter;

    private List<ApplyModuleEntity> applyList = new ArrayList<>();

    private List<NewsEntity> recommendList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_foundnew);
        ButterKnife.bind(this);
        swipeRefreshFound.setOnRefreshListener(this);
        initView();
        setRecommend();
    }

    public void initView() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Must be read before setBanner, which derives the banner height from this width.
        screenWidth = wm.getDefaultDisplay().getWidth();

        setBanner();
        setApply();
        // Stops the swipe spinner right away, so a refresh does not wait for the banner or list
        // replies.
        swipeRefreshFound.setRefreshing(false);
    }

    public void setBanner() {
        // Height scales with width: for example, 720 px wide gives 720 × 0.4907… ≈ 353.33,
        // truncated to 353 px.
        int height = (int) (0.49074074074074076 * screenWidth);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, height);
        tabFoundBanner.setLayoutParams(params);
        tabFoundBanner.setBannerStyle(1);
        tabFoundBanner.setDelayTime(5000);
        tabFoundBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        getFoundBanner();
    }

    public void setApply() {

        applyNames = getResources().getStringArray(R.array.found_apply_name);
        // Cleared first because a refresh calls this again; without it the grid would repeat every
        // entry.
        applyList.clear();
        for (int i = 0; i < applyNames.length; i++) {
            ApplyModuleEntity applyModuleEntity = new ApplyModuleEntity();
            applyModuleEntity.setName(applyNames[i]);
            applyModuleEntity.setImg(applyIcons[i]);
            applyList.add(applyModuleEntity);
        }
        // A new adapter is created on each call rather than notifying the old one.
        applyAdapter = new MygridviewAdapter(this, applyList, 1);
        tabFoundGvApply.setAdapter(applyAdapter);

    }

    public void setRecommend() {
        loading();
        // Hidden until a reply arrives. error leaves it hidden, so a failed request leaves the
        // section empty.
        tabFoundRecommend.setVisibility(View.GONE);
        RequestData.getNewsList(Constant.STRATEGY_LIST, "1", "", "0", Constant.UPDATE_TIME, Constant.DESC, Config.RMHD, "4", Constant.VIEWCOUNTDEST, new HttpCallBack<NewsEntity>(NewsEntity.class, this) {
            @Override
            public void success(HttpResultBean<NewsEntity> bean) {
                // Clear and refill, so a refresh replaces the items instead of appending.
                recommendList.clear();
                tabFoundRecommend.setVisibility(View.VISIBLE);
                // Copies each returned item into recommendList, which the new adapter below is
                // given.
                for (final NewsEntity news : bean.getDatas()) {
                    recommendList.add(news);
                }
                recommendAdapter = new CommonAdapter<NewsEntity>(IndexFoundXianActivity.this, recommendList, R.layout.item_found_recommend) {
                    @Override
                    public void convert(ViewHolder holder, final NewsEntity news) {
                        holder.setText(R.id.item_found_recommend_title, news.getTitle());
                        holder.setText(R.id.item_found_recommend_end_time, "活动截止时间：" + news.getCreateTime());
                        holder.setText(R.id.item_found_recommend_people, "招募人数：暂无");
                        // Covers use placeholder and error images from the com.dravevel.guide
                        // resources. The corner radius comes from Utils.px2dip applied to 5.
                        Glide.with(IndexFoundXianActivity.this).load(news.getCover()).placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                .transform(new GlideRoundTransform(IndexFoundXianActivity.this, Utils.px2dip(IndexFoundXianActivity.this, 5.0f)))
                                .error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_found_recommend_img));
                        holder.setOnClickListener(R.id.item_found_recommend_ll, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping an item opens its news page through RequestHtmlData,
                                // passing its id, channel, summary and cover.
                                RequestHtmlData.hrefHtmlPage(Constant.NEWS, news.getId() + "", news.getChannelName(), news.getSummary(), news.getCover(), "", true);
                            }
                        });
                    }
                };
                tabFoundRecommend.setAdapter(recommendAdapter);
            }

            @Override
            public void error(String e) {

            }

            @Override
            public void onFinished() {
                // Keeps the base callback's end handling, then closes the loading dialog opened at
                // the start of setRecommend.
                super.onFinished();
                dismiss();
            }
        });
    }


    public void getFoundBanner() {
        // Hidden while loading; shown again only if at least one advert has a picture.
        tabFoundBanner.setVisibility(View.GONE);
        // Requests adverts under the "discover_ad" key and maps each row to AdvertEntity.
        RequestData.getAdvertising("discover_ad", new HttpCallBack<AdvertEntity>(AdvertEntity.class, this) {
            @Override
            public void success(HttpResultBean<AdvertEntity> bean) {
                bannerImgList = new ArrayList<>();
                for (AdvertEntity advert : bean.getDatas()) {
                    // Only each advert's first picture is used, made absolute by
                    // Utils.fullImageUrl; adverts without pictures add nothing.
                    if (advert.getPics().size() > 0) {
                        String image = advert.getPics().get(0).toString();
                        bannerImgList.add(Utils.fullImageUrl(image));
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
            public void error(String e) {
                Log.e(e);
            }
        });
    }

    /**
     * Closes the inherited alertDialog directly; setRecommend's onFinished reaches it through this
     * override.
     */
    @Override
    public void dismiss() {
        alertDialog.dismiss();
    }


    /**
     * Called by the swipe container when the user releases a pull gesture.
     */
    @Override
    public void onRefresh() {
        // Rebuilds the grid and re-requests the banner and the recommended list.
        initView();
        setRecommend();
    }
}
