/*
 * Binds TravelAgencyQuery's views. Five fields are looked up by id and cast into the target. The
 * search field, the back button and the tab frame all send debounced clicks to the single
 * onClick(View), which switches on the view's id. unbind clears only the five fields.
 */
package com.dravevel.xian;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

public class TravelAgencyQuery$$ViewBinder<T extends TravelAgencyQuery> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_travel_agency, "field 'll_travel_agency'");
    target.ll_travel_agency = finder.castView(view, R.id.ll_travel_agency, "field 'll_travel_agency'");
    // The search field both fills a field and gets a click listener. Its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.travel_agency_search, "field 'travel_agency_search' and method 'onClick'");
    target.travel_agency_search = finder.castView(view, R.id.travel_agency_search, "field 'travel_agency_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.animator_travel_agency, "field 'animator_travel_agency'");
    target.animator_travel_agency = finder.castView(view, R.id.animator_travel_agency, "field 'animator_travel_agency'");
    view = finder.findRequiredView(source, R.id.pull_list_travel_agency, "field 'pull_list_travel_agency'");
    target.pull_list_travel_agency = finder.castView(view, R.id.pull_list_travel_agency, "field 'pull_list_travel_agency'");
    // The title view is bound as a field only, with no click handling.
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
    target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    // This view has no field and is looked up only so a listener can be attached; its description
    // names just the method.
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the back button, the tab frame has no field and sends its clicks straight to onClick.
    view = finder.findRequiredView(source, R.id.framelayout_tabindex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The back button and tab frame have no fields to clear, and every click listener stays attached
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.ll_travel_agency = null;
    target.travel_agency_search = null;
    target.animator_travel_agency = null;
    target.pull_list_travel_agency = null;
    target.includeTitleTv = null;
  }
}
