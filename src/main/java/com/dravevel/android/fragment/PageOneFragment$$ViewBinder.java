/*
 * Connects PageOneFragment's view fields to the views of an inflated layout, and later disconnects
 * them. bind looks up each id in source through the finder, casts the view to the field's declared
 * type and stores it on the target. The search box and the message view also get a click listener
 * that forwards to target.onViewClicked. unbind sets the same 15 fields back to null.
 * PageOneFragment.onDestroyView reaches it through ButterKnife.unbind.
 */
package com.dravevel.android.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.BounceBackViewPager;
import com.dravevel.android.view.TextViewMessage;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.hubei.R;

public class PageOneFragment$$ViewBinder<T extends PageOneFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id fails, and the quoted description names the field, so
   * the error points at the layout entry. The target is final so that the click listeners below
   * can reach it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. It still holds the found view when the click listener
    // is attached right after the cast.
    View view;
    view = finder.findRequiredView(source, R.id.tab_index_iv_scanning, "field 'tabIndexIvScanning'");
    target.tabIndexIvScanning = finder.castView(view, R.id.tab_index_iv_scanning, "field 'tabIndexIvScanning'");
    // This description names both the field and the method, because this one view backs a field
    // and also receives clicks.
    view = finder.findRequiredView(source, R.id.tab_index_et_search, "field 'tabIndexEtSearch' and method 'onViewClicked'");
    target.tabIndexEtSearch = finder.castView(view, R.id.tab_index_et_search, "field 'tabIndexEtSearch'");
    // A debouncing listener collapses rapid repeat taps into one doClick. doClick passes the
    // clicked view on, so onViewClicked can tell the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the search box: the view is stored and routed to onViewClicked, where its id
    // selects the message screen.
    view = finder.findRequiredView(source, R.id.tab_index_message, "field 'tabIndexMessage' and method 'onViewClicked'");
    target.tabIndexMessage = finder.castView(view, R.id.tab_index_message, "field 'tabIndexMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_index_title, "field 'tabIndexTitle'");
    target.tabIndexTitle = finder.castView(view, R.id.tab_index_title, "field 'tabIndexTitle'");
    view = finder.findRequiredView(source, R.id.tab_index_banner, "field 'tabIndexBanner'");
    target.tabIndexBanner = finder.castView(view, R.id.tab_index_banner, "field 'tabIndexBanner'");
    view = finder.findRequiredView(source, R.id.tab_index_module, "field 'tabIndexModule'");
    target.tabIndexModule = finder.castView(view, R.id.tab_index_module, "field 'tabIndexModule'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.news_tv_title, "field 'newsTvTitle'");
    target.newsTvTitle = finder.castView(view, R.id.news_tv_title, "field 'newsTvTitle'");
    view = finder.findRequiredView(source, R.id.news_viewPager, "field 'newsViewPager'");
    target.newsViewPager = finder.castView(view, R.id.news_viewPager, "field 'newsViewPager'");
    view = finder.findRequiredView(source, R.id.ll_news_indicator, "field 'llNewsIndicator'");
    target.llNewsIndicator = finder.castView(view, R.id.ll_news_indicator, "field 'llNewsIndicator'");
    view = finder.findRequiredView(source, R.id.include_ll_news, "field 'includeLlNews'");
    target.includeLlNews = finder.castView(view, R.id.include_ll_news, "field 'includeLlNews'");
    view = finder.findRequiredView(source, R.id.tab_index_content, "field 'tabIndexContent'");
    target.tabIndexContent = finder.castView(view, R.id.tab_index_content, "field 'tabIndexContent'");
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
    target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    view = finder.findRequiredView(source, R.id.tab_index_rl_module, "field 'tabIndexRlModule'");
    target.tabIndexRlModule = finder.castView(view, R.id.tab_index_rl_module, "field 'tabIndexRlModule'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views, which go away
   * with the fragment's view.
   */
  @Override public void unbind(T target) {
    target.tabIndexIvScanning = null;
    target.tabIndexEtSearch = null;
    target.tabIndexMessage = null;
    target.tabIndexTitle = null;
    target.tabIndexBanner = null;
    target.tabIndexModule = null;
    target.indicator = null;
    target.newsTvTitle = null;
    target.newsViewPager = null;
    target.llNewsIndicator = null;
    target.includeLlNews = null;
    target.tabIndexContent = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.tabIndexRlModule = null;
  }
}
