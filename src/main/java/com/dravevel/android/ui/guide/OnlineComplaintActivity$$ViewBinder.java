/*
 * Binds the activity's header view and search field from the given source, and routes clicks on
 * the select button to the activity's handler. Unbind drops only the two field references.
 */
package com.dravevel.android.ui.guide;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

public class OnlineComplaintActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.OnlineComplaintActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain all three ids
    // before bind runs.
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edt_search'");
    target.edt_search = finder.castView(view, R.id.edt_search, "field 'edt_search'");
    view = finder.findRequiredView(source, R.id.btn_select, "method 'onclick_select'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the query screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_select(p0);
      }
    });
  }

  /**
   * The button's click listener is left attached here.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.edt_search = null;
  }
}
