/*
 * Binds SettingActivity's fifteen view fields to its layout for ButterKnife and routes clicks from
 * eight views to the single method onViewClicked. Each lookup finds the view by id in source,
 * casts it to the field's type and stores it. Each clickable view gets its own
 * DebouncingOnClickListener that passes the clicked view on, so onViewClicked tells them apart by
 * id. The exit view is looked up only to attach its listener and has no field. unbind nulls the
 * same fifteen fields and leaves the listeners on the views.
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

public class SettingActivity$$ViewBinder<T extends com.dravevel.android.ui.mine.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id looked up here must be in the inflated layout, otherwise findRequiredView fails
    // with a message naming the field and method; the back button both fills a field and gets a
    // listener.
    view = finder.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
    target.includeTitleIbLeft = finder.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'");
    // Each listener passes p0, the view that was clicked, so the shared handler's switch on getId
    // picks the action; reassigning view afterwards does not affect it, because the listener is
    // already set on this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    view = finder.findRequiredView(source, R.id.setting_app_info, "field 'settingAppInfo' and method 'onViewClicked'");
    target.settingAppInfo = finder.castView(view, R.id.setting_app_info, "field 'settingAppInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // setting_app_scan is wired exactly like the other rows, forwarding its view to onViewClicked.
    view = finder.findRequiredView(source, R.id.setting_app_scan, "field 'settingAppScan' and method 'onViewClicked'");
    target.settingAppScan = finder.castView(view, R.id.setting_app_scan, "field 'settingAppScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache size text and its surrounding row both forward here, and onViewClicked handles
    // both ids in one case, so a tap on either clears the cache.
    view = finder.findRequiredView(source, R.id.setting_app_save, "field 'settingAppSave' and method 'onViewClicked'");
    target.settingAppSave = finder.castView(view, R.id.setting_app_save, "field 'settingAppSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_app_save_ll, "field 'settingAppSaveLl' and method 'onViewClicked'");
    target.settingAppSaveLl = finder.castView(view, R.id.setting_app_save_ll, "field 'settingAppSaveLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settting_app_about, "field 'setttingAppAbout' and method 'onViewClicked'");
    target.setttingAppAbout = finder.castView(view, R.id.settting_app_about, "field 'setttingAppAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_app_version, "field 'settingAppVersion' and method 'onViewClicked'");
    target.settingAppVersion = finder.castView(view, R.id.setting_app_version, "field 'settingAppVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // activitySetting is bound for field access only and gets no listener.
    view = finder.findRequiredView(source, R.id.activity_setting, "field 'activitySetting'");
    target.activitySetting = finder.castView(view, R.id.activity_setting, "field 'activitySetting'");
    // Only a listener is attached; with no field for setting_app_exit, unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.setting_app_exit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fifteen fields; the anonymous listeners set in bind still hold target for as long as
   * the views keep them.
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
    target.settingAppInfo = null;
    target.settingAppScan = null;
    target.settingAppSave = null;
    target.settingAppSaveLl = null;
    target.setttingAppAbout = null;
    target.settingAppVersion = null;
    target.activitySetting = null;
  }
}
