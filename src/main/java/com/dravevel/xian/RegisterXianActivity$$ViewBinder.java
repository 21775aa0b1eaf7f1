/*
 * Connects RegisterXianActivity to its layout through ButterKnife. bind looks up fifteen views by
 * resource ID in the source and stores each one in the matching activity field. Five of them also
 * get a debouncing click listener that forwards every click to the activity's single onClick
 * method. unbind sets all fifteen fields back to null. bind must run after the activity's content
 * view exists, and the fields hold views only between bind and unbind.
 */
package com.dravevel.xian;

import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.common.hubei.R;

/**
 * The type bound lets bind write straight into the activity's package-private fields and call its
 * onClick, so any subclass of RegisterXianActivity can be bound the same way.
 */
public class RegisterXianActivity$$ViewBinder<T extends com.dravevel.xian.RegisterXianActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error text. It names both the field and the onClick
    // method that depend on this view.
    view = finder.findRequiredView(source, R.id.mine_register_close, "field 'mineRegisterClose' and method 'onClick'");
    // The found view becomes the activity's close button field. The same view variable then
    // receives the click listener just below.
    target.mineRegisterClose = finder.castView(view, R.id.mine_register_close, "field 'mineRegisterClose'");
    // DebouncingOnClickListener filters quick repeat clicks before calling doClick, so a double
    // tap does not reach onClick twice in a row. The clicked view is passed on so onClick can tell
    // the five buttons apart by ID.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_register_login, "field 'mineRegisterLogin' and method 'onClick'");
    target.mineRegisterLogin = finder.castView(view, R.id.mine_register_login, "field 'mineRegisterLogin'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The phone input, the code input and the row layouts get no listener. The activity only reads
    // or shows them.
    view = finder.findRequiredView(source, R.id.mine_register_phone, "field 'mineRegisterPhone'");
    target.mineRegisterPhone = finder.castView(view, R.id.mine_register_phone, "field 'mineRegisterPhone'");
    view = finder.findRequiredView(source, R.id.mine_register_send_message, "field 'mineRegisterSendMessage' and method 'onClick'");
    target.mineRegisterSendMessage = finder.castView(view, R.id.mine_register_send_message, "field 'mineRegisterSendMessage'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_register_phone_ll, "field 'mineRegisterPhoneLl'");
    target.mineRegisterPhoneLl = finder.castView(view, R.id.mine_register_phone_ll, "field 'mineRegisterPhoneLl'");
    view = finder.findRequiredView(source, R.id.mine_register_test, "field 'mineRegisterTest'");
    target.mineRegisterTest = finder.castView(view, R.id.mine_register_test, "field 'mineRegisterTest'");
    view = finder.findRequiredView(source, R.id.mine_register_test_ll, "field 'mineRegisterTestLl'");
    target.mineRegisterTestLl = finder.castView(view, R.id.mine_register_test_ll, "field 'mineRegisterTestLl'");
    view = finder.findRequiredView(source, R.id.mine_register_next, "field 'mineRegisterNext' and method 'onClick'");
    target.mineRegisterNext = finder.castView(view, R.id.mine_register_next, "field 'mineRegisterNext'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_register_accept, "field 'mineRegisterAccept' and method 'onClick'");
    target.mineRegisterAccept = finder.castView(view, R.id.mine_register_accept, "field 'mineRegisterAccept'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_title, "field 'registerTitle'");
    target.registerTitle = finder.castView(view, R.id.register_title, "field 'registerTitle'");
    view = finder.findRequiredView(source, R.id.mine_register_title, "field 'mine_register_title'");
    target.mine_register_title = finder.castView(view, R.id.mine_register_title, "field 'mine_register_title'");
    view = finder.findRequiredView(source, R.id.mine_register_pwd_ll, "field 'mine_register_pwd_ll'");
    target.mine_register_pwd_ll = finder.castView(view, R.id.mine_register_pwd_ll, "field 'mine_register_pwd_ll'");
    view = finder.findRequiredView(source, R.id.mine_register_pwd, "field 'mine_register_pwd'");
    target.mine_register_pwd = finder.castView(view, R.id.mine_register_pwd, "field 'mine_register_pwd'");
    view = finder.findRequiredView(source, R.id.mine_register_repwdd_ll, "field 'mine_register_repwdd_ll'");
    target.mine_register_repwdd_ll = finder.castView(view, R.id.mine_register_repwdd_ll, "field 'mine_register_repwdd_ll'");
    view = finder.findRequiredView(source, R.id.mine_register_repwdd, "field 'mine_register_repwdd'");
    target.mine_register_repwdd = finder.castView(view, R.id.mine_register_repwdd, "field 'mine_register_repwdd'");
  }

  /**
   * Clears the same fifteen fields so the activity no longer holds the views once unbound. The
   * click listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mineRegisterClose = null;
    target.mineRegisterLogin = null;
    target.mineRegisterPhone = null;
    target.mineRegisterSendMessage = null;
    target.mineRegisterPhoneLl = null;
    target.mineRegisterTest = null;
    target.mineRegisterTestLl = null;
    target.mineRegisterNext = null;
    target.mineRegisterAccept = null;
    target.registerTitle = null;
    target.mine_register_title = null;
    target.mine_register_pwd_ll = null;
    target.mine_register_pwd = null;
    target.mine_register_repwdd_ll = null;
    target.mine_register_repwdd = null;
  }
}
