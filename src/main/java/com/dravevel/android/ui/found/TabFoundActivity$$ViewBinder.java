/*
 * Binds the ten views of TabFoundActivity by resource id and clears them again on unbind. The set
 * covers the title, the advert banner, the apply grid, the distance text, the recommend list, the
 * swipe-refresh container, and the nearby pager with its indicator and container. Each view is
 * looked up as required and cast to the declared type of its field. The quoted string names the
 * field in the lookup and cast error messages. Binding stops at the first missing or mistyped
 * view.
 */
package com.dravevel.android.ui.found;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.hubei.R;

public class TabFoundActivity$$ViewBinder<T extends TabFoundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_found_title, "field 'tabFoundTitle'");
    target.tabFoundTitle = finder.castView(view, R.id.tab_found_title, "field 'tabFoundTitle'");
    view = finder.findRequiredView(source, R.id.tab_found_banner, "field 'tabFoundBanner'");
    target.tabFoundBanner = finder.castView(view, R.id.tab_found_banner, "field 'tabFoundBanner'");
    view = finder.findRequiredView(source, R.id.tab_found_gv_apply, "field 'tabFoundGvApply'");
    target.tabFoundGvApply = finder.castView(view, R.id.tab_found_gv_apply, "field 'tabFoundGvApply'");
    view = finder.findRequiredView(source, R.id.tab_found_distance, "field 'tabFoundDistance'");
    target.tabFoundDistance = finder.castView(view, R.id.tab_found_distance, "field 'tabFoundDistance'");
    view = finder.findRequiredView(source, R.id.tab_found_recommend, "field 'tabFoundRecommend'");
    target.tabFoundRecommend = finder.castView(view, R.id.tab_found_recommend, "field 'tabFoundRecommend'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_found, "field 'swipeRefreshFound'");
    target.swipeRefreshFound = finder.castView(view, R.id.swipe_refresh_found, "field 'swipeRefreshFound'");
    // near_tv_title is cast to ImageView here, matching the declared type of the nearTvTitle
    // field.
    view = finder.findRequiredView(source, R.id.near_tv_title, "field 'nearTvTitle'");
    target.nearTvTitle = finder.castView(view, R.id.near_tv_title, "field 'nearTvTitle'");
    view = finder.findRequiredView(source, R.id.found_viewPager, "field 'foundViewPager'");
    target.foundViewPager = finder.castView(view, R.id.found_viewPager, "field 'foundViewPager'");
    view = finder.findRequiredView(source, R.id.ll_near_indicator, "field 'llNearIndicator'");
    target.llNearIndicator = finder.castView(view, R.id.ll_near_indicator, "field 'llNearIndicator'");
    // TabFoundActivity hides include_ll_near when it has no nearby items, so this view must exist
    // in the layout even then.
    view = finder.findRequiredView(source, R.id.include_ll_near, "field 'includeLlNear'");
    target.includeLlNear = finder.castView(view, R.id.include_ll_near, "field 'includeLlNear'");
  }

  /**
   * Nulls all ten fields so the views can be released; none of them may be used after this until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.tabFoundTitle = null;
    target.tabFoundBanner = null;
    target.tabFoundGvApply = null;
    target.tabFoundDistance = null;
    target.tabFoundRecommend = null;
    target.swipeRefreshFound = null;
    target.nearTvTitle = null;
    target.foundViewPager = null;
    target.llNearIndicator = null;
    target.includeLlNear = null;
  }
}
