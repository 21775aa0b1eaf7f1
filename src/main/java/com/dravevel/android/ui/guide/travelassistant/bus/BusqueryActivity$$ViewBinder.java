/*
 * Connects a BusqueryActivity to its layout. bind looks up each required view by id, casts it to
 * the field's type and stores it on the target, then attaches click handlers that forward the
 * search button to onclick_search and the swap icon to onclick_change. unbind clears the four view
 * fields again.
 */
package com.dravevel.android.ui.guide.travelassistant.bus;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.hubei.R;

public class BusqueryActivity$$ViewBinder<T extends BusqueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the inflated
    // layout, so every id bound here must exist in it.
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.<HeadView>castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.edt_mylocation, "field 'edt_mylocation'");
    target.edt_mylocation = finder.<EditText>castView(view, R.id.edt_mylocation, "field 'edt_mylocation'");
    view = finder.findRequiredView(source, R.id.edt_toLocation, "field 'edt_toLocation'");
    target.edt_toLocation = finder.<EditText>castView(view, R.id.edt_toLocation, "field 'edt_toLocation'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.<XRecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onclick_search'");
    // DebouncingOnClickListener hands the click to doClick and ignores further clicks that arrive
    // before the first one has been handled, so a quick double tap starts one search, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick_search(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_change, "method 'onclick_change'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick_change(p0);
        }
      });
  }

  /**
   * Only the view fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.edt_mylocation = null;
    target.edt_toLocation = null;
    target.recyclerView = null;
  }
}
