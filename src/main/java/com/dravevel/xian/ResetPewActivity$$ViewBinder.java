/*
 * Binds the password-setting screen's views into a ResetPewActivity. bind looks up each required
 * view in source by id, casts it into the matching target field, and sends clicks on the close and
 * confirm views to the target's onClick. unbind clears the same five fields. The activity's
 * onCreate calls ButterKnife.bind after setContentView, so these fields are filled before initView
 * reads settingPwdTitle.
 */
package com.dravevel.xian;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevel.common.hubei.R;

public class ResetPewActivity$$ViewBinder<T extends ResetPewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the inflated layout. The description string
    // only names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.mine_setting_pwd_close, "field 'mineSettingPwdClose' and method 'onClick'");
    target.mineSettingPwdClose = finder.castView(view, R.id.mine_setting_pwd_close, "field 'mineSettingPwdClose'");
    // A debouncing listener keeps a rapid double tap from reaching onClick twice. The tapped view
    // is passed on so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_setting_pwd, "field 'mineSettingPwd'");
    target.mineSettingPwd = finder.castView(view, R.id.mine_setting_pwd, "field 'mineSettingPwd'");
    view = finder.findRequiredView(source, R.id.mine_setting_pwd_re, "field 'mineSettingPwdRe'");
    target.mineSettingPwdRe = finder.castView(view, R.id.mine_setting_pwd_re, "field 'mineSettingPwdRe'");
    // The confirm view gets the same onClick as the close view, and onClick tells the two apart by
    // id.
    view = finder.findRequiredView(source, R.id.mine_setting_pwd_sure, "field 'mineSettingPwdSure' and method 'onClick'");
    target.mineSettingPwdSure = finder.castView(view, R.id.mine_setting_pwd_sure, "field 'mineSettingPwdSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_pwd_title, "field 'settingPwdTitle'");
    target.settingPwdTitle = finder.castView(view, R.id.setting_pwd_title, "field 'settingPwdTitle'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mineSettingPwdClose = null;
    target.mineSettingPwd = null;
    target.mineSettingPwdRe = null;
    target.mineSettingPwdSure = null;
    target.settingPwdTitle = null;
  }
}
