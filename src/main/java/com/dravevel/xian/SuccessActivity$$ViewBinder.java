/*
 * Binds SuccessActivity's message text and confirm view by id, and sends debounced clicks on the
 * confirm view to the target's no-argument onClick. unbind clears both fields.
 */
package com.dravevel.xian;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

public class SuccessActivity$$ViewBinder<T extends SuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.success_msg, "field 'successMsg'");
    target.successMsg = finder.castView(view, R.id.success_msg, "field 'successMsg'");
    view = finder.findRequiredView(source, R.id.success_sure, "field 'successSure' and method 'onClick'");
    target.successSure = finder.castView(view, R.id.success_sure, "field 'successSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no argument, so the clicked view is dropped here.
        target.onClick();
      }
    });
  }

  /**
   * The confirm view's click listener is left in place; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.successMsg = null;
    target.successSure = null;
  }
}
