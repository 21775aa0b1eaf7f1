/*
 * Connects TrainticketsActivity to its layout. bind looks up five views by resource id and stores
 * them in the activity's fields, then attaches click listeners to four more views that forward to
 * the activity's click handlers. unbind clears the five view fields.
 */
package com.dravevel.android.ui.guide.travelassistant.train;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.hubei.R;

public class TrainticketsActivity$$ViewBinder<T extends TrainticketsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails if the id is absent from source, and the quoted text names
    // the field or method in the error. castView then converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.view_banner, "field 'view_banner'");
    target.view_banner = finder.castView(view, R.id.view_banner, "field 'view_banner'");
    view = finder.findRequiredView(source, R.id.edt_fromAdr, "field 'edt_fromAdr'");
    target.edt_fromAdr = finder.castView(view, R.id.edt_fromAdr, "field 'edt_fromAdr'");
    view = finder.findRequiredView(source, R.id.edt_toAdr, "field 'edt_toAdr'");
    target.edt_toAdr = finder.castView(view, R.id.edt_toAdr, "field 'edt_toAdr'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txt_date'");
    target.txt_date = finder.castView(view, R.id.txt_date, "field 'txt_date'");
    view = finder.findRequiredView(source, R.id.txt_week, "field 'txt_week'");
    target.txt_week = finder.castView(view, R.id.txt_week, "field 'txt_week'");
    // The four clickable views are not kept in fields; only their listeners refer to target.
    // DebouncingOnClickListener ignores a second click that arrives before its posted re-enable
    // runs, so a quick double tap calls the handler once.
    view = finder.findRequiredView(source, R.id.img_change, "method 'onclick_change'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onclick_change(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date, "method 'onclick_chooseDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onclick_chooseDate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'onclick_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onclick_back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onclick_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onclick_submit(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on their views.
    target.view_banner = null;
    target.edt_fromAdr = null;
    target.edt_toAdr = null;
    target.txt_date = null;
    target.txt_week = null;
  }
}
