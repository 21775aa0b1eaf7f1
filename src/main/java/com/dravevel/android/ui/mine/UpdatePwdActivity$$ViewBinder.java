/*
 * Binds the change-password screen's views to the fields of an UpdatePwdActivity: each id is
 * looked up in the source, cast to the field's declared type and stored. Three views, the back
 * button, the show-password toggle and the save button, get click listeners that all call the same
 * onViewClicked, which tells them apart by view id. unbind sets every one of those fields back to
 * null.
 */
package com.dravevel.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

public class UpdatePwdActivity$$ViewBinder<T extends com.dravevel.android.ui.mine.UpdatePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when an id is absent, so the layout must
    // contain all thirteen bound views.
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
    target.includeTitleIbLeft = finder.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'");
    // Each debounced listener ignores a repeat click that comes in quick succession, and passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'");
    // castView checks the found view against the field's declared type, and a mismatch fails with
    // the given description.
    target.includeTitleIbLeft2 = finder.castView(view, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'");
    view = finder.findRequiredView(source, R.id.include_title_tv, "field 'includeTitleTv'");
    target.includeTitleTv = finder.castView(view, R.id.include_title_tv, "field 'includeTitleTv'");
    view = finder.findRequiredView(source, R.id.ib_collection, "field 'ibCollection'");
    target.ibCollection = finder.castView(view, R.id.ib_collection, "field 'ibCollection'");
    view = finder.findRequiredView(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'");
    target.includeTitleIbRight = finder.castView(view, R.id.include_title_ib_right, "field 'includeTitleIbRight'");
    view = finder.findRequiredView(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'");
    target.includeTitleTvRight = finder.castView(view, R.id.include_title_tv_right, "field 'includeTitleTvRight'");
    view = finder.findRequiredView(source, R.id.include_title_va_right, "field 'includeTitleVaRight'");
    target.includeTitleVaRight = finder.castView(view, R.id.include_title_va_right, "field 'includeTitleVaRight'");
    view = finder.findRequiredView(source, R.id.update_pwd_old, "field 'updatePwdOld'");
    target.updatePwdOld = finder.castView(view, R.id.update_pwd_old, "field 'updatePwdOld'");
    view = finder.findRequiredView(source, R.id.update_pwd_new, "field 'updatePwdNew'");
    target.updatePwdNew = finder.castView(view, R.id.update_pwd_new, "field 'updatePwdNew'");
    view = finder.findRequiredView(source, R.id.update_pwd_renew, "field 'updatePwdRenew'");
    target.updatePwdRenew = finder.castView(view, R.id.update_pwd_renew, "field 'updatePwdRenew'");
    // The description names both the field and the method because this one view is bound as a
    // field and also wired to a click handler.
    view = finder.findRequiredView(source, R.id.update_pwd_show, "field 'updatePwdShow' and method 'onViewClicked'");
    target.updatePwdShow = finder.castView(view, R.id.update_pwd_show, "field 'updatePwdShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_pwd_save, "field 'updatePwdSave' and method 'onViewClicked'");
    target.updatePwdSave = finder.castView(view, R.id.update_pwd_save, "field 'updatePwdSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_update_pwd, "field 'activityUpdatePwd'");
    target.activityUpdatePwd = finder.castView(view, R.id.activity_update_pwd, "field 'activityUpdatePwd'");
  }

  @Override 
  public void unbind(T target) {
    // Clears all thirteen fields that bind assigned, so the two lists must be kept in step when a
    // view is added.
    target.includeTitleIbLeft = null;
    target.includeTitleIbLeft2 = null;
    target.includeTitleTv = null;
    target.ibCollection = null;
    target.includeTitleIbRight = null;
    target.includeTitleTvRight = null;
    target.includeTitleVaRight = null;
    target.updatePwdOld = null;
    target.updatePwdNew = null;
    target.updatePwdRenew = null;
    target.updatePwdShow = null;
    target.updatePwdSave = null;
    target.activityUpdatePwd = null;
  }
}
