/*
 * Binds six fields of the online-complaint query activity and attaches click handlers to the
 * send-code and submit buttons; submit gets a listener but no field. bind must run after the
 * layout is in place, and a missing id throws from findRequiredView. Both listeners are
 * ButterKnife DebouncingOnClickListener instances, so rapid repeated taps do not each reach the
 * activity.
 */
package com.dravevel.android.ui.guide.complaint;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

public class OnlineComplaintQueryActivity$$ViewBinder<T extends com.dravevel.android.ui.guide.complaint.OnlineComplaintQueryActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edt_phone'");
    target.edt_phone = finder.castView(view, R.id.edt_phone, "field 'edt_phone'");
    view = finder.findRequiredView(source, R.id.ll_authenCode, "field 'll_authenCode'");
    target.ll_authenCode = finder.castView(view, R.id.ll_authenCode, "field 'll_authenCode'");
    view = finder.findRequiredView(source, R.id.edt_phoneCode, "field 'edt_phoneCode'");
    target.edt_phoneCode = finder.castView(view, R.id.edt_phoneCode, "field 'edt_phoneCode'");
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btn_sendCode' and method 'onclick_sendCode'");
    target.btn_sendCode = finder.castView(view, R.id.btn_sendCode, "field 'btn_sendCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick_sendCode(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chb_agree, "field 'chb_agree'");
    target.chb_agree = finder.castView(view, R.id.chb_agree, "field 'chb_agree'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onclick_submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick_submit(p0);
        }
      });
  }

  /**
   * Nulls the six fields only; the listeners on send-code and submit stay attached.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.edt_phone = null;
    target.ll_authenCode = null;
    target.edt_phoneCode = null;
    target.btn_sendCode = null;
    target.chb_agree = null;
  }
}
