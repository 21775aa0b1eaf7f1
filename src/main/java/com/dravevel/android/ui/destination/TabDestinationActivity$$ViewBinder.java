/*
 * Copies the views of the activity's layout into TabDestinationActivity's view fields and wires
 * their click handling, matching the @Bind and @OnClick annotations declared on that activity.
 * bind looks up each view by resource id in the source through ButterKnife's Finder, casts it to
 * the field's declared type and stores it on the target. The five category rows also get
 * debouncing click listeners that forward to the activity's onclick_ methods. unbind later clears
 * the same thirty fields. The activity calls ButterKnife.bind(this) after setContentView, so the
 * layout must already be inflated when bind runs.
 */
package com.dravevel.android.ui.destination;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.hubei.R;

/**
 * The binder lives in the activity's package because the bound fields and handlers have default
 * (package) access, which a class in another package could not reach.
 */
public class TabDestinationActivity$$ViewBinder<T extends com.dravevel.android.ui.destination.TabDestinationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each result is kept only long enough to cast it and,
    // for the clickable rows, to attach a listener.
    View view;
    // findRequiredView throws when the id is absent from the source, with the quoted description
    // in its message, so a layout that drops any of these ids fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.destination_et_search, "field 'destinationEtSearch'");
    // castView checks the view against the field's type, here CenterDrawableEdittext, and fails
    // the bind if the layout declares a different widget class under this id.
    target.destinationEtSearch = finder.castView(view, R.id.destination_et_search, "field 'destinationEtSearch'");
    view = finder.findRequiredView(source, R.id.tab_des_address, "field 'tabDesAddress'");
    target.tabDesAddress = finder.castView(view, R.id.tab_des_address, "field 'tabDesAddress'");
    view = finder.findRequiredView(source, R.id.tab_des_name, "field 'tabDesName'");
    target.tabDesName = finder.castView(view, R.id.tab_des_name, "field 'tabDesName'");
    view = finder.findRequiredView(source, R.id.tab_des_rating, "field 'tabDesRating'");
    target.tabDesRating = finder.castView(view, R.id.tab_des_rating, "field 'tabDesRating'");
    view = finder.findRequiredView(source, R.id.tab_des_rating_num, "field 'tabDesRatingNum'");
    target.tabDesRatingNum = finder.castView(view, R.id.tab_des_rating_num, "field 'tabDesRatingNum'");
    view = finder.findRequiredView(source, R.id.tab_des_ll_rating, "field 'tabDesLlRating'");
    target.tabDesLlRating = finder.castView(view, R.id.tab_des_ll_rating, "field 'tabDesLlRating'");
    view = finder.findRequiredView(source, R.id.tab_des_weather_iv, "field 'tabDesWeatherIv'");
    target.tabDesWeatherIv = finder.castView(view, R.id.tab_des_weather_iv, "field 'tabDesWeatherIv'");
    view = finder.findRequiredView(source, R.id.tab_des_weather_tv, "field 'tabDesWeatherTv'");
    target.tabDesWeatherTv = finder.castView(view, R.id.tab_des_weather_tv, "field 'tabDesWeatherTv'");
    view = finder.findRequiredView(source, R.id.tab_des_weather_ll, "field 'tabDesWeatherLl'");
    target.tabDesWeatherLl = finder.castView(view, R.id.tab_des_weather_ll, "field 'tabDesWeatherLl'");
    view = finder.findRequiredView(source, R.id.tab_des_weather_content, "field 'tabDesWeatherContent'");
    target.tabDesWeatherContent = finder.castView(view, R.id.tab_des_weather_content, "field 'tabDesWeatherContent'");
    view = finder.findRequiredView(source, R.id.tab_des_base_rl, "field 'tabDesBaseRl'");
    target.tabDesBaseRl = finder.castView(view, R.id.tab_des_base_rl, "field 'tabDesBaseRl'");
    view = finder.findRequiredView(source, R.id.tab_des_gv, "field 'tabDesGv'");
    target.tabDesGv = finder.castView(view, R.id.tab_des_gv, "field 'tabDesGv'");
    view = finder.findRequiredView(source, R.id.tab_des_help_name, "field 'tabDesHelpName'");
    target.tabDesHelpName = finder.castView(view, R.id.tab_des_help_name, "field 'tabDesHelpName'");
    view = finder.findRequiredView(source, R.id.tab_des_help_address, "field 'tabDesHelpAddress'");
    target.tabDesHelpAddress = finder.castView(view, R.id.tab_des_help_address, "field 'tabDesHelpAddress'");
    view = finder.findRequiredView(source, R.id.tab_des_help_distance, "field 'tabDesHelpDistance'");
    target.tabDesHelpDistance = finder.castView(view, R.id.tab_des_help_distance, "field 'tabDesHelpDistance'");
    view = finder.findRequiredView(source, R.id.tab_des_help_img, "field 'tabDesHelpImg'");
    target.tabDesHelpImg = finder.castView(view, R.id.tab_des_help_img, "field 'tabDesHelpImg'");
    view = finder.findRequiredView(source, R.id.tab_des_help_scenic_num, "field 'tabDesHelpScenicNum'");
    target.tabDesHelpScenicNum = finder.castView(view, R.id.tab_des_help_scenic_num, "field 'tabDesHelpScenicNum'");
    // The description names both the field and the click method because this single lookup serves
    // both bindings: the same view object is stored in the field and then gets the listener.
    view = finder.findRequiredView(source, R.id.tab_des_help_scenic_ll, "field 'tabDesHelpScenicLl' and method 'onclick_scenic'");
    target.tabDesHelpScenicLl = finder.castView(view, R.id.tab_des_help_scenic_ll, "field 'tabDesHelpScenicLl'");
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap on the row opens the map screen once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row itself; onclick_scenic ignores it and opens the map for the scenic
        // type.
        target.onclick_scenic(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_des_help_hotel_num, "field 'tabDesHelpHotelNum'");
    target.tabDesHelpHotelNum = finder.castView(view, R.id.tab_des_help_hotel_num, "field 'tabDesHelpHotelNum'");
    // Same pattern as the scenic row: one lookup fills tabDesHelpHotelLl and receives the listener
    // that forwards to onclick_hotel.
    view = finder.findRequiredView(source, R.id.tab_des_help_hotel_ll, "field 'tabDesHelpHotelLl' and method 'onclick_hotel'");
    target.tabDesHelpHotelLl = finder.castView(view, R.id.tab_des_help_hotel_ll, "field 'tabDesHelpHotelLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_hotel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_des_help_food_num, "field 'tabDesHelpFoodNum'");
    target.tabDesHelpFoodNum = finder.castView(view, R.id.tab_des_help_food_num, "field 'tabDesHelpFoodNum'");
    view = finder.findRequiredView(source, R.id.tab_des_help_food_ll, "field 'tabDesHelpFoodLl' and method 'onclick_Food'");
    target.tabDesHelpFoodLl = finder.castView(view, R.id.tab_des_help_food_ll, "field 'tabDesHelpFoodLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_Food(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_des_help_recreation_num, "field 'tabDesHelpRecreationNum'");
    target.tabDesHelpRecreationNum = finder.castView(view, R.id.tab_des_help_recreation_num, "field 'tabDesHelpRecreationNum'");
    view = finder.findRequiredView(source, R.id.tab_des_help_recreation_ll, "field 'tabDesHelpRecreationLl' and method 'onclick_recreation'");
    target.tabDesHelpRecreationLl = finder.castView(view, R.id.tab_des_help_recreation_ll, "field 'tabDesHelpRecreationLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_recreation(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_des_help_shopping_num, "field 'tabDesHelpShoppingNum'");
    target.tabDesHelpShoppingNum = finder.castView(view, R.id.tab_des_help_shopping_num, "field 'tabDesHelpShoppingNum'");
    view = finder.findRequiredView(source, R.id.tab_des_help_shopping_ll, "field 'tabDesHelpShoppingLl' and method 'onclick_shopping'");
    target.tabDesHelpShoppingLl = finder.castView(view, R.id.tab_des_help_shopping_ll, "field 'tabDesHelpShoppingLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_shopping(p0);
      }
    });
    // tabDesContent is the container the activity empties and refills on each region load, so it
    // must be bound before any data callback runs.
    view = finder.findRequiredView(source, R.id.tab_des_content, "field 'tabDesContent'");
    target.tabDesContent = finder.castView(view, R.id.tab_des_content, "field 'tabDesContent'");
    view = finder.findRequiredView(source, R.id.tab_des_banner, "field 'tabDesBanner'");
    target.tabDesBanner = finder.castView(view, R.id.tab_des_banner, "field 'tabDesBanner'");
    view = finder.findRequiredView(source, R.id.scroll_tab_destination, "field 'scrollTabDestination'");
    target.scrollTabDestination = finder.castView(view, R.id.scroll_tab_destination, "field 'scrollTabDestination'");
    // Bound last; onCreate registers the activity as this view's refresh listener right after
    // bind, which needs the field to be non-null.
    view = finder.findRequiredView(source, R.id.swipe_refresh_destination, "field 'swipeRefreshDestination'");
    target.swipeRefreshDestination = finder.castView(view, R.id.swipe_refresh_destination, "field 'swipeRefreshDestination'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views and still hold
   * the target they forward to.
   */
  @Override
  public void unbind(T target) {
    // Once these are null, activity code that still writes to them, such as a late network
    // response setting tabDesAddress, would throw NullPointerException.
    target.destinationEtSearch = null;
    target.tabDesAddress = null;
    target.tabDesName = null;
    target.tabDesRating = null;
    target.tabDesRatingNum = null;
    target.tabDesLlRating = null;
    target.tabDesWeatherIv = null;
    target.tabDesWeatherTv = null;
    target.tabDesWeatherLl = null;
    target.tabDesWeatherContent = null;
    target.tabDesBaseRl = null;
    target.tabDesGv = null;
    target.tabDesHelpName = null;
    target.tabDesHelpAddress = null;
    target.tabDesHelpDistance = null;
    target.tabDesHelpImg = null;
    target.tabDesHelpScenicNum = null;
    target.tabDesHelpScenicLl = null;
    target.tabDesHelpHotelNum = null;
    target.tabDesHelpHotelLl = null;
    target.tabDesHelpFoodNum = null;
    target.tabDesHelpFoodLl = null;
    target.tabDesHelpRecreationNum = null;
    target.tabDesHelpRecreationLl = null;
    target.tabDesHelpShoppingNum = null;
    target.tabDesHelpShoppingLl = null;
    target.tabDesContent = null;
    target.tabDesBanner = null;
    target.scrollTabDestination = null;
    target.swipeRefreshDestination = null;
  }
}
