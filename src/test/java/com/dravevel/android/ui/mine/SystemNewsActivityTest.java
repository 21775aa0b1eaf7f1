/*
 * Opens the member's system messages from the profile tab and checks paging, newest first, and
 * retry after a failed page. `nineOlder` takes the seed to twelve messages. The test reads the
 * first page of ten, opens row 0's page, stops the server so the next page fails, and then
 * restarts the server to load the last two. The `Launch` shadows in `Config` let `TabRoot` open
 * the tab host inside Robolectric.
 */
package com.dravevel.android.ui.mine;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.android.ui.TabRoot.started;
import static com.dravevel.android.ui.index.IndexScreensTest.footer;
import static com.dravevel.android.ui.index.IndexScreensTest.row;
import static com.dravevel.android.ui.index.IndexScreensTest.rows;
import static com.dravevel.android.ui.index.IndexScreensTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravevel.Screens;
import com.dravevel.android.ui.Launch;
import com.dravevel.android.ui.TabRoot;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The member's system messages, opened from the profile tab: ten a page, newest first. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {Launch.Host.class, Launch.Spec.class, Launch.Tabs.class, Launch.Activities.class})
public class SystemNewsActivityTest {

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** The seed's three messages and nine older ones for everybody. */
    private static void nineOlder(JsonObject db) {
        JsonArray news = db.getAsJsonArray("systemNews");
        // The copies get ids 4 to 12 and a createtime built from day 10 + i. That makes i = 4 the
        // earliest of the nine, so it ends up in the last row.
        for (int i = 4; i < 13; i++) {
            JsonObject message = news.get(0).deepCopy().getAsJsonObject();
            message.addProperty("id", i);
            message.addProperty("createtime", "2024-03-" + (10 + i) + " 08:00:00");
            news.add(message);
        }
    }

    @Test
    public void messagesPageByPageAndARowOpensItsPage() throws Exception {
        Screens.startApi(SystemNewsActivityTest::nineOlder);
        Member.logIn();
        TabMineActivity mine = TabRoot.open(R.id.tab_rbtn_mine);
        click(mine.findViewById(R.id.tab_mine_message));
        // `started` gives the intent that the profile tab opened, and the message screen is built
        // from it.
        SystemNewsActivity news = Robolectric.buildActivity(SystemNewsActivity.class, started(mine)).setup().get();
        PullDownView pull = news.findViewById(R.id.pull_system_news_list);
        await(() -> rows(pull) == 10);
        assertEquals("您的订单SN20240501001已出票。", row(pull, 0, R.id.system_news_content));
        assertEquals("2024-05-01 10:00:00", row(pull, 0, R.id.system_news_time));
        // Row 0 is the newest message, with id 3. Clicking it opens an html page whose address
        // carries that id.
        click(shown(pull, 0));
        assertTrue(started(news).getStringExtra("htmlUrl").endsWith("allNews-desc.html?id=3&platform=Android"));

        // the next page fails first: once the server is back, the list's end asks for it again
        ApiServer.stop();
        Screens.scrollToEnd(pull.getListView());
        // Once the next page has failed, the footer reads "加载更多" again, which shows the list can
        // ask for that page again.
        await(() -> footer(pull).equals("加载更多"));
        Screens.startApi(SystemNewsActivityTest::nineOlder);
        Member.logIn();
        Screens.scrollToEnd(pull.getListView());
        // The second page brings the two remaining messages, giving twelve rows. Row 11 is the
        // oldest copy, made with i = 4.
        await(() -> rows(pull) == 12);
        assertEquals("2024-03-14 08:00:00", row(pull, 11, R.id.system_news_time));
    }
}
