/*
 * Hosts the home tab. It picks one of two home fragments by the site code, adds it to the fragment
 * container, and makes a pull on the refresh view call that fragment's initView(). It also offers
 * two public helpers that work only on the views passed to them: one asks for the unread message
 * count and sets a TextViewMessage badge, and the other loads advert pictures into a banner. Both
 * answer asynchronously.
 */
package com.dravevel.android.ui.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ScrollView;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.fragment.PageOneFragment;
import com.dravevel.android.fragment.PageTwoFragment;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.TextViewMessage;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.hubei.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: a pull-to-refresh scroll view holding the home page, PageTwoFragment on the
 * Qiandongnan site (qdnzxwApp) and PageOneFragment elsewhere. Gives the pages the message badge
 * and the advert banners; a pull rebuilds the page.
 */
public class TabIndexActivity extends BaseActivity {

    public SwipeRefreshView swipeRefreshIndex;

    public ScrollView tabIndexRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_index);
        swipeRefreshIndex = (SwipeRefreshView) findViewById(R.id.swipe_refresh_index);
        tabIndexRefresh = (ScrollView) findViewById(R.id.tab_index_refresh);
        // Only the exact site code qdnzxwApp gets PageTwoFragment; every other code gets
        // PageOneFragment.
        if ("qdnzxwApp".equals(Config.SITECODE)) {
            final PageTwoFragment page = new PageTwoFragment();
            Bundle args = new Bundle();
            // PageTwoFragment gets the screen width in pixels as its screenWidth argument;
            // PageOneFragment gets no arguments.
            args.putInt("screenWidth", getResources().getDisplayMetrics().widthPixels);
            page.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.tab_index_fragment, page).commit();
            swipeRefreshIndex.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The listener keeps the fragment it was built with and asks that fragment to
                    // rebuild.
                    page.initView();
                }
            });
        } else {
            final PageOneFragment page = new PageOneFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.tab_index_fragment, page).commit();
            swipeRefreshIndex.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page.initView();
                }
            });
        }
    }

    /** Shows the member's unread message count on the badge, or hides it. */
    public void getCountMessage(final TextViewMessage message) {
        RequestData.getCountMessage(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false keeps the request going to the network instead of ending on a
                // cached result.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // Code 0 shows the badge with data.unread, so 3 unread messages show 3; any
                    // other code hides the badge.
                    if (json.getInt("code") == 0) {
                        message.hideShowCount(true);
                        message.setMessageCount(json.getJSONObject("data").getInt("unread"));
                    } else {
                        message.hideShowCount(false);
                    }
                } catch (JSONException e) {
                    // A body that isn't the expected JSON is only logged and the badge stays as it
                    // was, as it also does after a network error or a cancel.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /** Fills the banner with the pictures of the adverts at position type; hidden until they come. */
    public void setBanner(final MyIndexBanner banner, int bannerStyle, String type) {
        // The style and the 6000 ms delay between pictures are set before any picture arrives.
        banner.setBannerStyle(bannerStyle);
        banner.setDelayTime(6000);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        // The banner stays hidden until at least one picture comes back, so an empty or failed
        // answer never shows an empty banner.
        banner.setVisibility(View.GONE);
        RequestData.getAdvertising(type, new HttpCallBack<AdvertEntity>(AdvertEntity.class, this) {
            @Override
            public void success(HttpResultBean<AdvertEntity> bean) {
                List<String> images = new ArrayList<>();
                for (AdvertEntity advert : bean.getDatas()) {
                    // Only each advert's first picture is used, and adverts without pictures are
                    // skipped; three adverts, one of them without pictures, give two images.
                    if (advert.getPics().size() > 0) {
                        // Each picture path goes through Utils.fullImageUrl before it is handed to
                        // the banner.
                        images.add(Utils.fullImageUrl(advert.getPics().get(0)));
                    }
                }
                if (images.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setImages(images);
                }
            }
        });
    }
}
