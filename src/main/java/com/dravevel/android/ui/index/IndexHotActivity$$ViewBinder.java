/*
 * Binds the eight views that IndexHotActivity declares with @Bind, plus the back button's click
 * handler, to fields of a given activity. It undoes that binding by clearing the same fields. bind
 * must run before the activity reads any of these fields. After unbind, every field is null again.
 */
package com.dravevel.android.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

/**
 * T is the activity or a subclass, so one binder serves any subtype that keeps the same field
 * names.
 */
public class IndexHotActivity$$ViewBinder<T extends com.dravevel.android.ui.index.IndexHotActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using this description in its message, when the layout has no view
    // with this id. The description names both the field and the click method because one view
    // serves both.
    view = finder.findRequiredView(source, R.id.binding_phone_back, "field 'bindingPhoneBack' and method 'onViewClicked'");
    target.bindingPhoneBack = finder.castView(view, R.id.binding_phone_back, "field 'bindingPhoneBack'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run its
    // pending work, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.binding_phone_title, "field 'bindingPhoneTitle'");
    target.bindingPhoneTitle = finder.castView(view, R.id.binding_phone_title, "field 'bindingPhoneTitle'");
    view = finder.findRequiredView(source, R.id.index_hot_pull_list, "field 'indexHotPullList'");
    target.indexHotPullList = finder.castView(view, R.id.index_hot_pull_list, "field 'indexHotPullList'");
    view = finder.findRequiredView(source, R.id.ib_load_error, "field 'ibLoadError'");
    target.ibLoadError = finder.castView(view, R.id.ib_load_error, "field 'ibLoadError'");
    view = finder.findRequiredView(source, R.id.include_no_data_name, "field 'includeNoDataName'");
    target.includeNoDataName = finder.castView(view, R.id.include_no_data_name, "field 'includeNoDataName'");
    view = finder.findRequiredView(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'");
    target.llWebActivityAnim = finder.castView(view, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'");
    view = finder.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'");
    target.framelayoutTabindex = finder.castView(view, R.id.framelayout_tabindex, "field 'framelayoutTabindex'");
    view = finder.findRequiredView(source, R.id.animator_index_hot, "field 'animatorIndexHot'");
    target.animatorIndexHot = finder.castView(view, R.id.animator_index_hot, "field 'animatorIndexHot'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same set, so the views are no longer referenced
    // through the activity.
    target.bindingPhoneBack = null;
    target.bindingPhoneTitle = null;
    target.indexHotPullList = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;
    target.framelayoutTabindex = null;
    target.animatorIndexHot = null;
  }
}
