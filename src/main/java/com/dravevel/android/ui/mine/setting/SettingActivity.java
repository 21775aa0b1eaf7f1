/*
 * Runs the settings screen: when it opens, it shows the image cache size reported by
 * GlideCacheUtil, and one click handler dispatches each row by view id. A row can clear that
 * cache, hand another screen class to goToOtherClass, close the screen or ask to log out. Logging
 * out goes through a confirm dialog whose callback posts message 1 to handler. handler then blanks
 * the stored account values, stops IMChatService, sets XMPP.connection to null and picks a login
 * screen by city.
 */
package com.dravevel.android.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.GlideCacheUtil;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.helps_gdmap.CompleteFuncData;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.society.xmpp.service.IMChatService;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;
import com.dravevel.xian.XiAnLoginActivity;

public class SettingActivity extends BaseActivity {
    @Bind(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @Bind(R.id.include_title_ib_left2)
    ImageButton includeTitleIbLeft2;
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @Bind(R.id.ib_collection)
    ImageButton ibCollection;
    @Bind(R.id.include_title_ib_right)
    ImageButton includeTitleIbRight;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.include_title_tv_right)
    TextView includeTitleTvRight;
    @Bind(R.id.include_title_va_right)
    ViewAnimator includeTitleVaRight;
    @Bind(R.id.setting_app_info)
    TextView settingAppInfo;
    @Bind(R.id.setting_app_scan)
    TextView settingAppScan;
    @Bind(R.id.setting_app_save)
    TextView settingAppSave;
    @Bind(R.id.setting_app_save_ll)
    LinearLayout settingAppSaveLl;
    @Bind(R.id.settting_app_about)
    TextView setttingAppAbout;
    @Bind(R.id.setting_app_version)
    TextView settingAppVersion;
    @Bind(R.id.activity_setting)
    LinearLayout activitySetting;

    /**
     * Set in initView and reused by the clear-cache case, so initView must run before any click
     * reaches onViewClicked.
     */
    private GlideCacheUtil cacheUtil;
    /**
     * Text shown in settingAppSave; initView replaces the "0M" start value with the queried size,
     * and after a clear it is set back to "0M" without asking the cache again.
     */
    private String cachaSize = "0M";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {

        this.includeTitleTv.setText("设置");
        cacheUtil = GlideCacheUtil.getInstance();
        this.cachaSize = cacheUtil.getCacheSize(IApplication.getInstance());
        settingAppSave.setText(this.cachaSize);
    }

    @OnClick({R.id.include_title_ib_left, R.id.setting_app_info, R.id.setting_app_scan,
            R.id.setting_app_save_ll, R.id.setting_app_save, R.id.settting_app_about,
            R.id.setting_app_version, R.id.setting_app_exit})
    public void onViewClicked(View view) {
        // Dispatch uses the id of the view passed in by the binder, so one method serves all eight
        // ids listed in @OnClick; an id with no case reaches default and nothing happens.
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.setting_app_info:
                goToOtherClass(MessageSettingActivity.class);
                break;
            // The row and its size text share this case, so tapping either clears the whole image
            // cache and shows "0M".
            case R.id.setting_app_save_ll:
            case R.id.setting_app_save:

                cacheUtil.clearImageAllCache(IApplication.getInstance());
                cachaSize = "0M";
                settingAppSave.setText(cachaSize);
                ShowToast.showText("清除成功");
                break;
            case R.id.settting_app_about:
                goToOtherClass(AboutActivity.class);
                break;
            case R.id.setting_app_version:

                goToOtherClass(VersionActivity.class);
                break;
            case R.id.setting_app_exit:

                // The dialog reports through CompleteFuncData.success; only the string "1" leads
                // to logout, and any other result leaves the stored data and the screen untouched.
                ShowDialog.showDialog(this, "温馨提示", "是否确定退出?", new CompleteFuncData() {
                    @Override
                    public void success(String result) {
                        if ("1".equals(result)) {
                            // Logout is posted to handler rather than run inline, so it runs on
                            // the thread that created handler, whichever thread calls success.
                            handler.sendEmptyMessage(1);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Created with the no-argument Handler constructor while the activity object is constructed,
     * so it is tied to that thread's Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is acted on; the stored keys are overwritten with empty strings
            // rather than removed, so later reads get "" instead of a missing value.
            if (msg.what == 1) {
                // Log out: clear the stored user data, stop the chat service and return to the login screen
                SpFile.putString("id", "");
                SpFile.putString("account", "");
                SpFile.putString("name", "");
                SpFile.putString("pwd", "");
                SpFile.putString("token", "");
                SpFile.putString(Constant.WECHAT_HEADIMGURL, "");
                Intent intent = new Intent(SettingActivity.this, IMChatService.class);
                SettingActivity.this.stopService(intent);
                // Nulling the shared static field after stopping the service means any code
                // reading XMPP.connection afterwards finds null.
                XMPP.connection = null;
                // The literal is compared first, so a null Config.CITY_NAME selects LoginActivity
                // instead of throwing.
                if ("西安".equals(Config.CITY_NAME)) {
                    goToOtherClass(XiAnLoginActivity.class);
                } else
                    goToOtherClass(LoginActivity.class);
            }
        }
    };

    /**
     * Does nothing beyond the superclass, so the cache size shown is not re-read when the user
     * returns from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }
}
