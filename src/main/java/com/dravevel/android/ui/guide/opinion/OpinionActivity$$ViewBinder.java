/*
 * Binds the feedback screen's header, text fields, count label and image grid into
 * OpinionActivity, and routes clicks on the four type buttons and the submit button to its
 * handlers. Each listener calls the handler on the target it was bound with.
 */
package com.dravevel.android.ui.guide.opinion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

public class OpinionActivity$$ViewBinder<T extends OpinionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids fails during bind with a
    // message naming the field or method.
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edt_content'");
    target.edt_content = finder.castView(view, R.id.edt_content, "field 'edt_content'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'");
    target.txt_count = finder.castView(view, R.id.txt_count, "field 'txt_count'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edt_phone'");
    target.edt_phone = finder.castView(view, R.id.edt_phone, "field 'edt_phone'");
    view = finder.findRequiredView(source, R.id.rbtn_icon1, "method 'onclick_icon1'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_icon1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_icon2, "method 'onclick_icon2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_icon2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_icon3, "method 'onclick_icon3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_icon3(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_icon4, "method 'onclick_icon4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_icon4(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onclick_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Submit goes through the same debounce, so taps landing before the first one is processed
        // are ignored.
        target.onclick_submit(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five fields are cleared; the click listeners set in bind stay on their views.
    target.headView = null;
    target.edt_content = null;
    target.txt_count = null;
    target.recyclerView = null;
    target.edt_phone = null;
  }
}
