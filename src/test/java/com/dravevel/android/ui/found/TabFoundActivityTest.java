package com.dravevel.android.ui.found;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.android.ui.TabRoot.column;
import static com.dravevel.android.ui.TabRoot.row;
import static com.dravevel.android.ui.TabRoot.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;

import com.dravevel.Screens;
import com.dravevel.android.ui.Launch;
import com.dravevel.android.ui.TabRoot;
import com.dravevel.android.ui.guide.strategy.TravelnotesActivity;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The found tab's banner, modules, nearby activities and recommended activities. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {Launch.Host.class, Launch.Spec.class, Launch.Tabs.class, Launch.Activities.class})
public class TabFoundActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.startApi();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void foundTabShowsItsSectionsAndOpensThem() {
        // The found tab is reached the way a person reaches it, after the site regions are in.
        TabFoundActivity found = TabRoot.open(R.id.tab_rbtn_found);
        ListView recommend = found.findViewById(R.id.tab_found_recommend);
        // isShown is true only once a view and all of its parents are visible, so the wait covers
        // sections that stay hidden until their data has loaded.
        await(() -> recommend.isShown() && found.findViewById(R.id.tab_found_banner).isShown());
        assertEquals(Arrays.asList("长江灯光秀主题活动", "东湖绿道骑行节"), column(recommend, R.id.item_found_recommend_title));
        // The found pager holds three pages.
        assertEquals(3, ((ViewPager) found.findViewById(R.id.found_viewPager)).getAdapter().getCount());

        TabRoot.tapBanner(found.findViewById(R.id.tab_found_banner));
        // The banner's first page opens the ad H5 page with its id and the platform.
        assertTrue(started(found).getStringExtra("htmlUrl").endsWith("/h5/ad.html?id=10&platform=Android"));
        click(row(recommend, 0).findViewById(R.id.item_found_recommend_ll));
        // A recommended activity opens its travel-note detail page by id.
        assertTrue(started(found).getStringExtra("htmlUrl").contains("travel-notes-desc.html?id=1"));

        // 旅游攻略 opens the travel notes even without a login
        GridView modules = found.findViewById(R.id.tab_found_gv_apply);
        assertEquals(Arrays.asList("身边游", "旅游直播", "旅游攻略", "旅游资讯"), column(modules, R.id.index_item_gd_name));
        // Module 2 is 旅游攻略, which starts TravelnotesActivity with tag "1".
        TabRoot.module(modules, 2);
        Intent notes = started(found);
        assertEquals(TravelnotesActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("1", notes.getStringExtra("tag"));
    }
}
