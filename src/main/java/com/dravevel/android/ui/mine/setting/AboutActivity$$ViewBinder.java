/*
 * Wires AboutActivity's eleven view fields to the views of its inflated layout for ButterKnife,
 * and clears them again. bind looks each id up in source through the Finder, casts the view to the
 * field's declared type and stores it on target. Only the left title button also gets a click
 * listener, which calls target.onViewClicked. unbind nulls the same eleven fields, so bind must
 * run before any of them is read, and none should be used after unbind.
 */
package com.dravevel.android.ui.mine.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;

public class AboutActivity$$ViewBinder<T extends com.dravevel.android.ui.mine.setting.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so every
    // id looked up here must exist in the inflated layout; this description names both the field
    // and the method bound to the id.
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
    target.includeTitleIbLeft = finder.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'");
    // The listener is attached to the view just found for include_title_ib_left, so it has to be
    // set here, before view is reassigned by the next lookup; DebouncingOnClickListener drops
    // repeat clicks that arrive before its re-enable step, posted on the first click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'");
    target.includeTitleIbLeft2 = finder.castView(view, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'");
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
    target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    view = finder.findRequiredView(source, R.id.ib_collection, "field 'ibCollection'");
    target.ibCollection = finder.castView(view, R.id.ib_collection, "field 'ibCollection'");
    view = finder.findRequiredView(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'");
    target.includeTitleIbRight = finder.castView(view, R.id.include_title_ib_right, "field 'includeTitleIbRight'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'");
    target.includeTitleTvRight = finder.castView(view, R.id.include_title_tv_right, "field 'includeTitleTvRight'");
    view = finder.findRequiredView(source, R.id.include_title_va_right, "field 'includeTitleVaRight'");
    target.includeTitleVaRight = finder.castView(view, R.id.include_title_va_right, "field 'includeTitleVaRight'");
    view = finder.findRequiredView(source, R.id.about_img, "field 'aboutImg'");
    target.aboutImg = finder.castView(view, R.id.about_img, "field 'aboutImg'");
    view = finder.findRequiredView(source, R.id.about_content, "field 'aboutContent'");
    target.aboutContent = finder.castView(view, R.id.about_content, "field 'aboutContent'");
    view = finder.findRequiredView(source, R.id.activity_about, "field 'activityAbout'");
    target.activityAbout = finder.castView(view, R.id.activity_about, "field 'activityAbout'");
  }

  /**
   * Has to name every field that bind set; a field left out would keep its view referenced after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.includeTitleIbLeft = null;
    target.includeTitleIbLeft2 = null;
    target.includeTitleTv = null;
    target.ibCollection = null;
    target.includeTitleIbRight = null;
    target.tvTitleRight = null;
    target.includeTitleTvRight = null;
    target.includeTitleVaRight = null;
    target.aboutImg = null;
    target.aboutContent = null;
    target.activityAbout = null;
  }
}
