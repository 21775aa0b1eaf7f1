/*
 * Exercises the settings screen and the screens it starts. Before each test a 2 MiB file is placed
 * in Glide's photo cache and SettingActivity is opened. The open helper clicks a menu entry,
 * checks which activity was requested and builds that activity from the captured intent. The tests
 * cover the about and version pages, message toggles that persist under separate SharedPreferences
 * keys and come back on reopening, clearing the cache, and a confirmed logout that blanks the
 * stored member fields, stops the chat service and starts the login screen.
 */
package com.dravevel.android.ui.mine.setting;

import static com.dravevel.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.society.xmpp.service.IMChatService;
import com.dravevel.common.hubei.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

/** Cache, logout, about and version, and message settings, all from the settings menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    private SettingActivity setting;

    @Before
    public void openSettings() throws Exception {
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        try (RandomAccessFile image = new RandomAccessFile(new File(cache, "image.0"), "rw")) {
            // setLength makes a 2 * 1024 * 1024 byte file without writing its contents, which the
            // settings screen reports as 2M.
            image.setLength(2 * 1024 * 1024);
        }
        // Created after the cache file exists, so the size shown in clearingTheCacheEmptiesIt
        // starts at 2M.
        setting = Robolectric.setupActivity(SettingActivity.class);
    }

    /**
     * Fails if the click started a different activity or none; the returned screen is created,
     * started and resumed from the captured intent, so its extras apply.
     */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        click(setting.findViewById(entry));
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void aboutShowsTheSiteText() {
        AboutActivity about = open(R.id.settting_app_about, AboutActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.include_title_tv)).getText().toString());
        assertEquals(Config.about, ((TextView) about.findViewById(R.id.about_content)).getText().toString());
        click(about.findViewById(R.id.include_title_ib_left));
        assertTrue(about.isFinishing());
    }

    @Test
    public void versionShowsTheVersionName() {
        VersionActivity version = open(R.id.setting_app_version, VersionActivity.class);
        assertEquals("V1.0.0", ((TextView) version.findViewById(R.id.version_num)).getText().toString());
    }

    @Test
    public void eachToggleStoresItsOwnKey() {
        MessageSettingActivity settings = open(R.id.setting_app_info, MessageSettingActivity.class);
        SharedPreferences sp = settings.getSharedPreferences(Constant.FILE_NAME, Context.MODE_PRIVATE);
        ToggleButton tbSet = settings.findViewById(R.id.tb_set);
        click(tbSet);
        // The default passed to getBoolean is the opposite of the toggle state, so the assertion
        // holds only if the key was really written with the current state.
        assertEquals(tbSet.isChecked(), sp.getBoolean("tb_set", !tbSet.isChecked()));
        // Only the clicked toggle's key may be stored; a shared or wrong key would show up here.
        assertFalse(sp.contains("tip_news"));

        ToggleButton tipNews = settings.findViewById(R.id.tip_news);
        click(tipNews);
        // Two clicks bring this toggle back to its starting state, so the stored value must follow
        // the second change and not just the first.
        click(tipNews);
        assertEquals(tipNews.isChecked(), sp.getBoolean("tip_news", !tipNews.isChecked()));

        // opened again, each toggle shows what was stored
        MessageSettingActivity again = open(R.id.setting_app_info, MessageSettingActivity.class);
        // The reopened screen must read each key back: tb_set was clicked once and tip_news twice.
        assertTrue(((ToggleButton) again.findViewById(R.id.tb_set)).isChecked());
        assertFalse(((ToggleButton) again.findViewById(R.id.tip_news)).isChecked());
    }

    @Test
    public void clearingTheCacheEmptiesIt() {
        TextView size = setting.findViewById(R.id.setting_app_save);
        assertEquals("2M", size.getText().toString());
        click(size);
        assertEquals("0M", size.getText().toString());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheMemberOnceConfirmed() {
        // Every key is seeded with "1" so the later check for the empty string proves each one was
        // cleared rather than never set.
        String[] keys = {"id", "account", "name", "pwd", "token", Constant.WECHAT_HEADIMGURL};
        for (String key : keys) {
            SpFile.putString(key, "1");
        }
        click(setting.findViewById(R.id.setting_app_exit));
        // The member is only logged out once the confirmation dialog's positive button is pressed.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        for (String key : keys) {
            assertEquals("", SpFile.getString(key));
        }
        // getNextStoppedService records stopService calls made through the application, so this
        // checks that the chat service was asked to stop.
        assertEquals(IMChatService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
