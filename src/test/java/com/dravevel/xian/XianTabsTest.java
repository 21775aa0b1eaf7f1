/*
 * Opens the found and mine tabs through TabRoot with the Launch shadows installed, so each tab
 * runs inside the Xi'an tab activity. The found test checks the banner, the recommended activities
 * before and after a pull against a server with one activity removed, and what each module does.
 * The mine test checks the guest state, then the logged-in member's name, order count and order
 * shortcut.
 */
package com.dravevel.xian;

import static com.dravevel.Screens.await;
import static com.dravevel.android.ui.TabRoot.column;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.dravevel.Screens;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.ui.Launch;
import com.dravevel.android.ui.TabRoot;
import com.dravevel.android.ui.index.InformationActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.Member;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The Xi'an found tab and its mine tab, as the Xi'an TabMainActivity shows them. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {Launch.Host.class, Launch.Spec.class, Launch.Tabs.class, Launch.Activities.class})
public class XianTabsTest extends XianSite {

    @Test
    public void foundTabBannerAndModules() throws Exception {
        IndexFoundXianActivity found = TabRoot.open(R.id.tab_rbtn_found);
        await(() -> found.findViewById(R.id.tab_found_banner).isShown());
        ListView recommend = found.findViewById(R.id.tab_found_recommend);
        await(() -> recommend.getAdapter() != null);
        assertEquals("长江灯光秀主题活动", ((NewsEntity) recommend.getAdapter().getItem(0)).getTitle());
        assertEquals(2, recommend.getAdapter().getCount());
        // a pull asks for the recommended activities again
        ApiServer.stop();
        // With the first activity removed, the refreshed recommend list must shrink from two items
        // to one.
        Screens.startApi(db -> db.getAsJsonArray("activities").remove(0));
        found.onRefresh();
        await(() -> recommend.getAdapter().getCount() == 1);
        GridView modules = found.findViewById(R.id.tab_found_gv_apply);
        assertEquals(Arrays.asList("身边游", "旅游直播", "旅游攻略", "旅游资讯"), column(modules, R.id.index_item_gd_name));
        // Module 1 only toasts, module 2 opens the login screen while no member is logged in, and
        // module 3 opens the information screen.
        TabRoot.module(modules, 1);
        assertEquals("该功能暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
        TabRoot.module(modules, 2);
        assertEquals(LoginActivity.class.getName(), started(found).getComponent().getClassName());
        TabRoot.module(modules, 3);
        assertEquals(InformationActivity.class.getName(), started(found).getComponent().getClassName());
    }

    @Test
    public void mineTabOfTheLoggedInMember() {
        IndexMineActivity mine = TabRoot.open(R.id.tab_rbtn_mine);
        assertEquals("登录/注册", text(mine, R.id.tab_mine_login));
        tap(mine, R.id.ll_tab_mine_login);
        assertEquals(XiAnLoginActivity.class.getName(), started(mine).getComponent().getClassName());

        // Logging in before reopening the tab lets the same tab show member data instead of the
        // guest prompt.
        Member.logIn();
        IndexMineActivity member = TabRoot.open(R.id.tab_rbtn_mine);
        // The all-orders count arrives asynchronously, so its value of 4 is the signal that the
        // member's data has loaded.
        await(() -> text(member, R.id.tab_mine_order_all).equals("4"));
        assertEquals("游客小王", text(member, R.id.tab_mine_login));
        assertEquals(View.VISIBLE, member.findViewById(R.id.tab_mine_no_service_state).getVisibility());
        tap(member, R.id.tab_mine_no_use);
        // The no-use shortcut starts its screen with type 2.
        assertEquals(2, started(member).getIntExtra("type", -1));
    }
}
