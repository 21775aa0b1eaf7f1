/*
 * Connects the activity's view fields and its submit click handler to the views in its inflated
 * layout, and releases those fields again. bind looks up each view by resource id, casts it to the
 * field's declared type and stores it on the target. It attaches a debounced listener to the
 * submit button that forwards taps to onclick_submit. unbind later nulls every field that bind
 * assigned, so calls are expected in bind-then-unbind order.
 */
package com.dravevel.android.ui.guide.complaint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

public class OnlineComplaintSubmitActivity$$ViewBinder<T extends OnlineComplaintSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field if the id is missing from
    // the layout, so a renamed or removed view breaks binding at startup rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'txt_sex'");
    target.txt_sex = finder.castView(view, R.id.txt_sex, "field 'txt_sex'");
    view = finder.findRequiredView(source, R.id.txt_open, "field 'txt_open'");
    target.txt_open = finder.castView(view, R.id.txt_open, "field 'txt_open'");
    view = finder.findRequiredView(source, R.id.txt_to_complaint, "field 'txt_to_complaint'");
    target.txt_to_complaint = finder.castView(view, R.id.txt_to_complaint, "field 'txt_to_complaint'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.txt_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txt_content'");
    target.txt_content = finder.castView(view, R.id.txt_content, "field 'txt_content'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The submit button is not stored in a field; it is looked up only so the click handler can be
    // attached.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onclick_submit'");
    // DebouncingOnClickListener ignores rapid repeat taps, which keeps one tap from sending the
    // complaint twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick_submit(p0);
      }
    });
  }

  /**
   * Only the eight view fields are cleared; the click listener stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.txt_name = null;
    target.txt_sex = null;
    target.txt_open = null;
    target.txt_to_complaint = null;
    target.txt_title = null;
    target.txt_content = null;
    target.recyclerView = null;
  }
}
