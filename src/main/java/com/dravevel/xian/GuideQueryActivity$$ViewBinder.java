/*
 * Connects a GuideQueryActivity to the views in source by storing the query field, the confirm
 * button and the title text in its fields. The confirm button and the title's left button both
 * call target.onClick through DebouncingOnClickListener, which ignores rapid repeat clicks.
 * findRequiredView throws if a view is missing. unbind nulls the three fields but leaves the
 * listeners on the views.
 */
package com.dravevel.xian;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;

public class GuideQueryActivity$$ViewBinder<T extends GuideQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_guide_query, "field 'et_guide_query'");
    target.et_guide_query = finder.castView(view, R.id.et_guide_query, "field 'et_guide_query'");
    // The same view is both cast into the field and given the click listener.
    view = finder.findRequiredView(source, R.id.guide_query_sure, "field 'guide_query_sure' and method 'onClick'");
    target.guide_query_sure = finder.castView(view, R.id.guide_query_sure, "field 'guide_query_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
    target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    // The left title button has no field, so only its listener is set.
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
    target.et_guide_query = null;
    target.guide_query_sure = null;
    target.includeTitleTv = null;
  }
}
