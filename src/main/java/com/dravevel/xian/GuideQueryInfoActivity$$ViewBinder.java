/*
 * Connects a GuideQueryInfoActivity to the views in source by storing four detail text views, a
 * back text view and the title text in its fields. The back text and the title's left button both
 * call target.onClick through DebouncingOnClickListener, which drops rapid repeat clicks.
 * findRequiredView throws if a view is missing, so the layout must contain every id. unbind nulls
 * all six fields but leaves the click listeners on the views.
 */
package com.dravevel.xian;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;

public class GuideQueryInfoActivity$$ViewBinder<T extends GuideQueryInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are looked up one at a time; the description string names the field, and the lookup
    // throws if the view is missing.
    view = finder.findRequiredView(source, R.id.guide_query_info_level, "field 'guide_query_info_level'");
    target.guide_query_info_level = finder.castView(view, R.id.guide_query_info_level, "field 'guide_query_info_level'");
    view = finder.findRequiredView(source, R.id.guide_query_info_name, "field 'guide_query_info_name'");
    target.guide_query_info_name = finder.castView(view, R.id.guide_query_info_name, "field 'guide_query_info_name'");
    view = finder.findRequiredView(source, R.id.guide_query_info_sex, "field 'guide_query_info_sex'");
    target.guide_query_info_sex = finder.castView(view, R.id.guide_query_info_sex, "field 'guide_query_info_sex'");
    view = finder.findRequiredView(source, R.id.guide_query_info_number, "field 'guide_query_info_number'");
    target.guide_query_info_number = finder.castView(view, R.id.guide_query_info_number, "field 'guide_query_info_number'");
    // The back text is both stored in a field and used as a click target.
    view = finder.findRequiredView(source, R.id.guide_query_info_back, "field 'guide_query_info_back' and method 'onClick'");
    target.guide_query_info_back = finder.castView(view, R.id.guide_query_info_back, "field 'guide_query_info_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
    target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    // The left title button has no field and receives only a listener.
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.guide_query_info_level = null;
    target.guide_query_info_name = null;
    target.guide_query_info_sex = null;
    target.guide_query_info_number = null;
    target.guide_query_info_back = null;
    target.includeTitleTv = null;
  }
}
