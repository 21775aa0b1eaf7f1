/*
 * Binds IndexHelpHandActivity's views to its package-private fields and sends their clicks to its
 * onClick handlers, following ButterKnife's ViewBinder contract. bind looks up each id through the
 * Finder against source, casts the view to the field's type and stores it on target. Five of those
 * views also get a debouncing click listener. unbind sets all 28 fields back to null, so bind must
 * run before the activity touches any of them, and they hold null after unbind.
 */
package com.dravevel.xian;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

/**
 * 首页-旅游助手-周边界面
 */
public class IndexHelpHandActivity$$ViewBinder<T extends com.dravevel.xian.IndexHelpHandActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, and the quoted text in each call
   * names the field and methods in that failure. castView names the field in the same way when the
   * view is not of the field's declared type. A missing or mistyped view in the layout therefore
   * stops binding at that call, and the fields after it stay unset.
   */
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, final Object source) {
    View view;
    // The description lists onClick twice because the activity declares two onClick methods bound
    // to this id, one taking the View and one with no arguments.
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft', method 'onClick', and method 'onClick'");
    target.includeTitleIbLeft = finder.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'");
    // A view holds only one click listener, so this one listener carries both handlers.
    // onClick(View) runs first and finishes the activity, then the empty onClick() runs.
    // DebouncingOnClickListener filters out repeated clicks that come in quick succession, so a
    // fast double tap reaches the handlers once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          target.onClick();
        }
      });
    // The views from here to itemMapName get only a field, with no listener. The activity gives
    // ivNearImg and ivNearMapGo their own click listeners later, when a marker is tapped.
    view = finder.findRequiredView(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'");
    target.includeTitleIbLeft2 = finder.castView(view, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'");
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
    target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    view = finder.findRequiredView(source, R.id.ib_collection, "field 'ibCollection'");
    target.ibCollection = finder.castView(view, R.id.ib_collection, "field 'ibCollection'");
    view = finder.findRequiredView(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'");
    target.includeTitleIbRight = finder.castView(view, R.id.include_title_ib_right, "field 'includeTitleIbRight'");
    view = finder.findRequiredView(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'");
    target.includeTitleTvRight = finder.castView(view, R.id.include_title_tv_right, "field 'includeTitleTvRight'");
    view = finder.findRequiredView(source, R.id.include_title_va_right, "field 'includeTitleVaRight'");
    target.includeTitleVaRight = finder.castView(view, R.id.include_title_va_right, "field 'includeTitleVaRight'");
    view = finder.findRequiredView(source, R.id.near_filter_scenery, "field 'nearFilterScenery'");
    target.nearFilterScenery = finder.castView(view, R.id.near_filter_scenery, "field 'nearFilterScenery'");
    view = finder.findRequiredView(source, R.id.near_filter_food, "field 'nearFilterFood'");
    target.nearFilterFood = finder.castView(view, R.id.near_filter_food, "field 'nearFilterFood'");
    view = finder.findRequiredView(source, R.id.near_filter_hotel, "field 'nearFilterHotel'");
    target.nearFilterHotel = finder.castView(view, R.id.near_filter_hotel, "field 'nearFilterHotel'");
    view = finder.findRequiredView(source, R.id.near_filter_shopping, "field 'nearFilterShopping'");
    target.nearFilterShopping = finder.castView(view, R.id.near_filter_shopping, "field 'nearFilterShopping'");
    view = finder.findRequiredView(source, R.id.near_filter_joy, "field 'nearFilterJoy'");
    target.nearFilterJoy = finder.castView(view, R.id.near_filter_joy, "field 'nearFilterJoy'");
    view = finder.findRequiredView(source, R.id.rg_near_filter, "field 'rgNearFilter'");
    target.rgNearFilter = finder.castView(view, R.id.rg_near_filter, "field 'rgNearFilter'");
    view = finder.findRequiredView(source, R.id.ll_near_map_filter, "field 'llNearMapFilter'");
    target.llNearMapFilter = finder.castView(view, R.id.ll_near_map_filter, "field 'llNearMapFilter'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    // nearLocationLl and the three search entries below pass clicks to onClick(View), which
    // switches on the view id to pick the action.
    view = finder.findRequiredView(source, R.id.near_location_ll, "field 'nearLocationLl' and method 'onClick'");
    target.nearLocationLl = finder.castView(view, R.id.near_location_ll, "field 'nearLocationLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_near_img, "field 'ivNearImg'");
    target.ivNearImg = finder.castView(view, R.id.iv_near_img, "field 'ivNearImg'");
    view = finder.findRequiredView(source, R.id.item_map_score, "field 'itemMapScore'");
    target.itemMapScore = finder.castView(view, R.id.item_map_score, "field 'itemMapScore'");
    view = finder.findRequiredView(source, R.id.item_map_comment_total, "field 'itemMapCommentTotal'");
    target.itemMapCommentTotal = finder.castView(view, R.id.item_map_comment_total, "field 'itemMapCommentTotal'");
    view = finder.findRequiredView(source, R.id.item_map_product, "field 'itemMapProduct'");
    target.itemMapProduct = finder.castView(view, R.id.item_map_product, "field 'itemMapProduct'");
    view = finder.findRequiredView(source, R.id.ll_product, "field 'llProduct'");
    target.llProduct = finder.castView(view, R.id.ll_product, "field 'llProduct'");
    view = finder.findRequiredView(source, R.id.iv_near_map_go, "field 'ivNearMapGo'");
    target.ivNearMapGo = finder.castView(view, R.id.iv_near_map_go, "field 'ivNearMapGo'");
    view = finder.findRequiredView(source, R.id.ll_markeview, "field 'llMarkeview'");
    target.llMarkeview = finder.castView(view, R.id.ll_markeview, "field 'llMarkeview'");
    view = finder.findRequiredView(source, R.id.activity_near, "field 'activityNear'");
    target.activityNear = finder.castView(view, R.id.activity_near, "field 'activityNear'");
    view = finder.findRequiredView(source, R.id.item_map_name, "field 'itemMapName'");
    target.itemMapName = finder.castView(view, R.id.item_map_name, "field 'itemMapName'");
    // Each search entry gets its own listener instance, but all three call the same onClick(View).
    view = finder.findRequiredView(source, R.id.ll_help_hand_search_one, "field 'll_help_hand_search_one' and method 'onClick'");
    target.ll_help_hand_search_one = finder.castView(view, R.id.ll_help_hand_search_one, "field 'll_help_hand_search_one'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_help_hand_search_two, "field 'll_help_hand_search_two' and method 'onClick'");
    target.ll_help_hand_search_two = finder.castView(view, R.id.ll_help_hand_search_two, "field 'll_help_hand_search_two'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_help_hand_search_three, "field 'll_help_hand_search_three' and method 'onClick'");
    target.ll_help_hand_search_three = finder.castView(view, R.id.ll_help_hand_search_three, "field 'll_help_hand_search_three'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the 28 fields that bind set, in the same order. The click listeners stay on the
   * views and still refer to target. Any later access to these fields from the activity gets null.
   */
  @Override public void unbind(T target) {
    target.includeTitleIbLeft = null;
    target.includeTitleIbLeft2 = null;
    target.includeTitleTv = null;
    target.ibCollection = null;
    target.includeTitleIbRight = null;
    target.includeTitleTvRight = null;
    target.includeTitleVaRight = null;
    target.nearFilterScenery = null;
    target.nearFilterFood = null;
    target.nearFilterHotel = null;
    target.nearFilterShopping = null;
    target.nearFilterJoy = null;
    target.rgNearFilter = null;
    target.llNearMapFilter = null;
    target.mapView = null;
    target.nearLocationLl = null;
    target.ivNearImg = null;
    target.itemMapScore = null;
    target.itemMapCommentTotal = null;
    target.itemMapProduct = null;
    target.llProduct = null;
    target.ivNearMapGo = null;
    target.llMarkeview = null;
    target.activityNear = null;
    target.itemMapName = null;
    target.ll_help_hand_search_one = null;
    target.ll_help_hand_search_two = null;
    target.ll_help_hand_search_three = null;
  }
}
