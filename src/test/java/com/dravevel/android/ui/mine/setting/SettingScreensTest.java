package com.dravevel.android.ui.mine.setting;

import static com.dravevel.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dravevel.android.Config;
import com.dravevel.android.common.Constant;
import com.dravevel.common.hubei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M14 about and version, M15 message settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @Test
    public void aboutShowsTheSiteText() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.include_title_tv)).getText().toString());
        assertEquals(Config.about, ((TextView) about.findViewById(R.id.about_content)).getText().toString());
        click(about.findViewById(R.id.include_title_ib_left));
        assertTrue(about.isFinishing());
    }

    @Test
    public void versionShowsTheVersionName() {
        VersionActivity version = Robolectric.setupActivity(VersionActivity.class);
        assertEquals("V1.0.0", ((TextView) version.findViewById(R.id.version_num)).getText().toString());
    }

    @Test
    public void eachToggleStoresItsOwnKey() {
        MessageSettingActivity settings = Robolectric.setupActivity(MessageSettingActivity.class);
        SharedPreferences sp = settings.getSharedPreferences(Constant.FILE_NAME, Context.MODE_PRIVATE);
        ToggleButton tbSet = settings.findViewById(R.id.tb_set);
        click(tbSet);
        assertEquals(tbSet.isChecked(), sp.getBoolean("tb_set", !tbSet.isChecked()));
        assertFalse(sp.contains("tip_news"));

        ToggleButton tipNews = settings.findViewById(R.id.tip_news);
        click(tipNews);
        click(tipNews);
        assertEquals(tipNews.isChecked(), sp.getBoolean("tip_news", !tipNews.isChecked()));
    }
}
