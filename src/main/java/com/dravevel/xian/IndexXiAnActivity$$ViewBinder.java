/*
 * Generated ButterKnife binder for IndexXiAnActivity. bind looks up each view by its resource id
 * in the source, casts it to the declared field type and stores it on the target. unbind clears
 * the same sixteen fields. ButterKnife.bind(this) in the activity's onCreate runs bind, so every
 * annotated field is filled before the rest of onCreate reads it.
 */
package com.dravevel.xian;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.common.hubei.R;

/**
 * The type parameter lets one binder serve IndexXiAnActivity or any subclass, since it only writes
 * fields declared on that activity.
 */
public class IndexXiAnActivity$$ViewBinder<T extends com.dravevel.xian.IndexXiAnActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls follows one pattern. findRequiredView fails with an error naming the quoted
   * field when the id is absent from the source, and castView fails the same way when the found
   * view is not of the field's type. A layout change that drops or retypes one of these ids
   * therefore fails at bind time rather than as a later null pointer.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // With ButterKnife.bind(this) the source is the activity itself, so each id is searched in the
    // content view set just before binding.
    view = finder.findRequiredView(source, R.id.soreButton, "field 'soreButton'");
    target.soreButton = finder.castView(view, R.id.soreButton, "field 'soreButton'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_index, "field 'swipeRefreshIndex'");
    target.swipeRefreshIndex = finder.castView(view, R.id.swipe_refresh_index, "field 'swipeRefreshIndex'");
    view = finder.findRequiredView(source, R.id.tab_index_refresh, "field 'tabIndexRefresh'");
    target.tabIndexRefresh = finder.castView(view, R.id.tab_index_refresh, "field 'tabIndexRefresh'");
    view = finder.findRequiredView(source, R.id.news_tv_title, "field 'newsTvTitle'");
    target.newsTvTitle = finder.castView(view, R.id.news_tv_title, "field 'newsTvTitle'");
    view = finder.findRequiredView(source, R.id.tab_index_et_search, "field 'tabIndexEtSearch'");
    target.tabIndexEtSearch = finder.castView(view, R.id.tab_index_et_search, "field 'tabIndexEtSearch'");
    view = finder.findRequiredView(source, R.id.tab_index_title, "field 'tabIndexTitle'");
    target.tabIndexTitle = finder.castView(view, R.id.tab_index_title, "field 'tabIndexTitle'");
    view = finder.findRequiredView(source, R.id.tab_index_banner, "field 'tabIndexBanner'");
    target.tabIndexBanner = finder.castView(view, R.id.tab_index_banner, "field 'tabIndexBanner'");
    view = finder.findRequiredView(source, R.id.include_ll_news, "field 'includeLlNews'");
    target.includeLlNews = finder.castView(view, R.id.include_ll_news, "field 'includeLlNews'");
    view = finder.findRequiredView(source, R.id.ll_news_indicator, "field 'llNewsIndicator'");
    target.llNewsIndicator = finder.castView(view, R.id.ll_news_indicator, "field 'llNewsIndicator'");
    view = finder.findRequiredView(source, R.id.news_viewPager, "field 'newsViewPager'");
    target.newsViewPager = finder.castView(view, R.id.news_viewPager, "field 'newsViewPager'");
    view = finder.findRequiredView(source, R.id.tab_index_content, "field 'tabIndexContent'");
    target.tabIndexContent = finder.castView(view, R.id.tab_index_content, "field 'tabIndexContent'");
    view = finder.findRequiredView(source, R.id.include_index_two_service_map, "field 'includeIndexTwoServiceMap'");
    target.includeIndexTwoServiceMap = finder.castView(view, R.id.include_index_two_service_map, "field 'includeIndexTwoServiceMap'");
    view = finder.findRequiredView(source, R.id.index_two_service_map_container, "field 'indexTwoServiceMapContainer'");
    target.indexTwoServiceMapContainer = finder.castView(view, R.id.index_two_service_map_container, "field 'indexTwoServiceMapContainer'");
    view = finder.findRequiredView(source, R.id.tab_item_title, "field 'tab_item_title'");
    target.tab_item_title = finder.castView(view, R.id.tab_item_title, "field 'tab_item_title'");
    view = finder.findRequiredView(source, R.id.home_img_map, "field 'home_img_map'");
    target.home_img_map = finder.castView(view, R.id.home_img_map, "field 'home_img_map'");
    view = finder.findRequiredView(source, R.id.tab_index_message, "field 'tab_index_message'");
    target.tab_index_message = finder.castView(view, R.id.tab_index_message, "field 'tab_index_message'");
  }

  /**
   * Nulling every bound field drops the activity's references to its views. This list must match
   * the fields assigned in bind, so a field added there needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.soreButton = null;
    target.swipeRefreshIndex = null;
    target.tabIndexRefresh = null;
    target.newsTvTitle = null;
    target.tabIndexEtSearch = null;
    target.tabIndexTitle = null;
    target.tabIndexBanner = null;
    target.includeLlNews = null;
    target.llNewsIndicator = null;
    target.newsViewPager = null;
    target.tabIndexContent = null;
    target.includeIndexTwoServiceMap = null;
    target.indexTwoServiceMapContainer = null;
    target.tab_item_title = null;
    target.home_img_map = null;
    target.tab_index_message = null;
  }
}
