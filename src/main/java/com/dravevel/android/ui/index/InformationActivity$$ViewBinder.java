/*
 * Generated ButterKnife binder for InformationActivity that assigns its thirteen view fields from
 * the layout and routes three of them to onViewClicked. bind resolves and casts each view by id.
 * For the back button and the two filter headers it also installs a click listener that forwards
 * to target.onViewClicked, which switches on the view id to choose the action. unbind nulls the
 * fields again.
 */
package com.dravevel.android.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

public class InformationActivity$$ViewBinder<T extends InformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is declared final so the anonymous click listeners below can capture it and call back
   * into the activity after bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view is reported against
    // both. The same view feeds the field cast and the click listener, so the view is looked up
    // only once.
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
    target.includeTitleIbLeft = finder.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'");
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap on the back button
    // triggers finish() only once. Each click passes the clicked view, and onViewClicked uses its
    // id to decide what to do.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_information, "field 'titleInformation'");
    target.titleInformation = finder.castView(view, R.id.title_information, "field 'titleInformation'");
    // Same field-plus-listener pattern as the back button. The time header opens or closes the
    // time filter list through the shared onViewClicked.
    view = finder.findRequiredView(source, R.id.filter_info_time, "field 'filterInfoTime' and method 'onViewClicked'");
    target.filterInfoTime = finder.castView(view, R.id.filter_info_time, "field 'filterInfoTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The view-count header is wired the same way and handled in the second filter branch of
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.filter_info_view, "field 'filterInfoView' and method 'onViewClicked'");
    target.filterInfoView = finder.castView(view, R.id.filter_info_view, "field 'filterInfoView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The remaining views are plain field bindings with no listeners; a missing or wrongly typed
    // one still aborts bind with an exception.
    view = finder.findRequiredView(source, R.id.line_ll_filter, "field 'lineLlFilter'");
    target.lineLlFilter = finder.castView(view, R.id.line_ll_filter, "field 'lineLlFilter'");
    view = finder.findRequiredView(source, R.id.rg_info_filter, "field 'rgInfoFilter'");
    target.rgInfoFilter = finder.castView(view, R.id.rg_info_filter, "field 'rgInfoFilter'");
    view = finder.findRequiredView(source, R.id.pull_info_list, "field 'pullInfoList'");
    target.pullInfoList = finder.castView(view, R.id.pull_info_list, "field 'pullInfoList'");
    view = finder.findRequiredView(source, R.id.ib_load_error, "field 'ibLoadError'");
    target.ibLoadError = finder.castView(view, R.id.ib_load_error, "field 'ibLoadError'");
    view = finder.findRequiredView(source, R.id.include_no_data_name, "field 'includeNoDataName'");
    target.includeNoDataName = finder.castView(view, R.id.include_no_data_name, "field 'includeNoDataName'");
    view = finder.findRequiredView(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'");
    target.llWebActivityAnim = finder.castView(view, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'");
    view = finder.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'");
    target.framelayoutTabindex = finder.castView(view, R.id.framelayout_tabindex, "field 'framelayoutTabindex'");
    view = finder.findRequiredView(source, R.id.animator_info, "field 'animatorInfo'");
    target.animatorInfo = finder.castView(view, R.id.animator_info, "field 'animatorInfo'");
    view = finder.findRequiredView(source, R.id.activity_information, "field 'activityInformation'");
    target.activityInformation = finder.castView(view, R.id.activity_information, "field 'activityInformation'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.includeTitleIbLeft = null;
    target.titleInformation = null;
    target.filterInfoTime = null;
    target.filterInfoView = null;
    target.lineLlFilter = null;
    target.rgInfoFilter = null;
    target.pullInfoList = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;
    target.framelayoutTabindex = null;
    target.animatorInfo = null;
    target.activityInformation = null;
  }
}
