/*
 * Tests the profile tab with the member logged in and logged out. It checks the counters and order
 * markers, the screens the tab's entries start, the shares list, and the travellers list with its
 * add form. Every test opens the tab through `TabRoot` with the `Launch` shadows, using a stub API
 * started in `setUp`, and looks at the intent the tab started with `started`. The logged-out test
 * also switches `Config.SITECODE` for a while, to show that one grid module behaves differently
 * for that site code.
 */
package com.dravevel.android.ui.mine;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.android.ui.TabRoot.started;
import static com.dravevel.android.ui.TabRoot.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.dravevel.Screens;
import com.dravevel.android.Config;
import com.dravevel.android.ui.Launch;
import com.dravevel.android.ui.TabMainActivity;
import com.dravevel.android.ui.TabRoot;
import com.dravevel.android.ui.mine.contact.ContactActivity;
import com.dravevel.android.ui.mine.interact.ShareActivity;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The profile tab's state and counters, its contacts entry, shares and 常用信息 (travellers). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {Launch.Host.class, Launch.Spec.class, Launch.Tabs.class, Launch.Activities.class})
public class TabMineActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.startApi();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    // Returns the visibility constant of the view with `id`, so a whole row of order markers can
    // be compared as a list.
    private static int shown(TabMineActivity mine, int id) {
        return mine.findViewById(id).getVisibility();
    }

    @Test
    public void countersOfTheLoggedInMember() {
        await(Member.logIn("13900000000", "654321")::isFinishing);
        TabMainActivity main = Launch.app();
        TabMineActivity mine = TabRoot.open(main, R.id.tab_rbtn_mine);
        // The two counters are checked together, since both come from the server after login and
        // either one can arrive first.
        await(() -> text(mine, R.id.tab_mine_order_all).equals("1") && text(mine, R.id.tab_mine_save).equals("1"));
        assertEquals("旅行达人", text(mine, R.id.tab_mine_login));
        assertEquals(Arrays.asList("0", "0", "1", "0"), Arrays.asList(text(mine, R.id.tab_mine_upvote),
                text(mine, R.id.tab_mine_comment), text(mine, R.id.tab_mine_save), text(mine, R.id.tab_mine_share)));
        // only the unpaid order keeps its marker
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE, View.GONE), Arrays.asList(
                shown(mine, R.id.tab_mine_no_payment_state), shown(mine, R.id.tab_mine_no_use_state),
                shown(mine, R.id.tab_mine_no_comment_state), shown(mine, R.id.tab_mine_no_service_state)));
        assertEquals(View.VISIBLE, shown(mine, R.id.ll_complaint));

        // The unpaid-orders entry opens the order list with a `type` extra of 1. The -1 default
        // would show that the extra was not passed.
        click(mine.findViewById(R.id.tab_mine_no_payment));
        assertEquals(1, started(mine).getIntExtra("type", -1));
        click(mine.findViewById(R.id.ll_tab_mine_login));
        assertEquals(MineActivity.class.getName(), started(mine).getComponent().getClassName());

        // a member with an order of each kind logs in, and the tab shows again: every marker shows
        Member.logIn();
        // Switching to the index tab and back makes the profile tab load again for the member who
        // has just logged in.
        TabRoot.open(main, R.id.tab_rbtn_index);
        TabRoot.open(main, R.id.tab_rbtn_mine);
        await(() -> shown(mine, R.id.tab_mine_no_service_state) == View.VISIBLE);
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.VISIBLE), Arrays.asList(shown(mine, R.id.tab_mine_no_payment_state),
                shown(mine, R.id.tab_mine_no_use_state), shown(mine, R.id.tab_mine_no_comment_state)));
    }

    @Test
    public void loggedOutTabAndItsContactsEntry() {
        TabMineActivity mine = TabRoot.open(R.id.tab_rbtn_mine);
        assertEquals("登录/注册", text(mine, R.id.tab_mine_login));
        assertEquals("0", text(mine, R.id.tab_mine_save));
        // on a touch screen the shown tab's focus goes to the grid, the first view that takes it in touch mode
        mine.findViewById(R.id.tab_mine_apply).requestFocus();
        // Focusing the grid must leave the content's first child at scroll 0, so the page does not
        // jump down to the grid.
        assertEquals(0, ((ViewGroup) mine.findViewById(android.R.id.content)).getChildAt(0).getScrollY());
        GridView apply = mine.findViewById(R.id.tab_mine_apply);

        // `module` taps a position in the grid. While logged out, position 5 starts login and
        // position 2 shows a not-yet-open toast without starting any screen.
        TabRoot.module(apply, 5);
        assertEquals(LoginActivity.class.getName(), started(mine).getComponent().getClassName());
        TabRoot.module(apply, 2);
        assertEquals("该功能暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
        assertNull(started(mine));
        String site = Config.SITECODE;
        // `SITECODE` is a static field that stays set between tests, so the `finally` block puts
        // the old value back even if the assertion fails.
        Config.SITECODE = "qdnzxwApp";
        try {
            TabRoot.module(apply, 2);
            assertEquals(LoginActivity.class.getName(), started(mine).getComponent().getClassName());
        } finally {
            Config.SITECODE = site;
        }
    }

    @Test
    public void sharesOfTheMember() {
        Member.logIn();
        TabMineActivity mine = TabRoot.open(R.id.tab_rbtn_mine);
        click(mine.findViewById(R.id.ll_mine_share));
        ShareActivity shares = Robolectric.buildActivity(ShareActivity.class, started(mine)).setup().get();
        ListView list = shares.findViewById(R.id.record_list);
        // The seed gives this member a single share, and its title is checked in the first row.
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("三峡大坝开放新观景平台", TabRoot.column(list, R.id.item_record_title).get(0));
    }

    @Test
    public void travellersAreListedAndAdded() {
        Member.logIn();
        TabMineActivity mine = TabRoot.open(R.id.tab_rbtn_mine);
        TabRoot.module(mine.findViewById(R.id.tab_mine_apply), 5);
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, started(mine)).setup().get();
        ListView list = contacts.findViewById(R.id.record_list);
        // Grid position 5 opens the contacts screen for a logged-in member, and the seed gives one
        // traveller.
        await(() -> list.getAdapter().getCount() == 1);
        click(contacts.findViewById(R.id.contact_save));
        // Saving with empty fields is refused with a toast, and the list stays at one row.
        await(() -> "请输入姓名和手机号".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) contacts.findViewById(R.id.contact_name)).setText("李四");
        ((EditText) contacts.findViewById(R.id.contact_phone)).setText("13711112222");
        click(contacts.findViewById(R.id.contact_save));
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The new traveller is listed ahead of the seed's one, and the name field is cleared after
        // a successful save.
        assertEquals(Arrays.asList("李四", "王小明"), TabRoot.column(list, R.id.item_record_title));
        assertEquals("", text(contacts, R.id.contact_name));
    }
}
