/*
 * Connects IndexFoundXianActivity to its layout by looking up six views by id and casting each
 * into the activity field of the same role: title, banner, apply grid, distance text, recommend
 * list and swipe-refresh container. Each lookup is required, so a layout lacking any of these ids
 * fails at bind time instead of leaving a null field. No listeners are attached here; the activity
 * wires swipe refresh itself after binding.
 */
package com.dravevel.xian;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.hubei.R;

public class IndexFoundXianActivity$$ViewBinder<T extends IndexFoundXianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
  }

  /**
   * Drops all six view references, so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tabFoundTitle = null;
    target.tabFoundBanner = null;
    target.tabFoundGvApply = null;
    target.tabFoundDistance = null;
    target.tabFoundRecommend = null;
    target.swipeRefreshFound = null;
  }
}
