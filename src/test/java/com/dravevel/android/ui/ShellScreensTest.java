package com.dravevel.android.ui;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dravevel.Here;
import com.dravevel.Screens;
import com.dravevel.android.Config;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.entity.HotScenery;
import com.dravevel.android.helps_gdmap.HelpMaps;
import com.dravevel.android.ui.destination.TabDestinationActivity;
import com.dravevel.android.ui.found.TabFoundActivity;
import com.dravevel.android.ui.index.TabIndexActivity;
import com.dravevel.android.ui.mine.TabMineActivity;
import com.dravevel.android.ui.product.TabProductActivity;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;
import com.dravevel.xian.IndexFoundXianActivity;
import com.dravevel.xian.IndexHelpHandActivity;
import com.dravevel.xian.IndexMineActivity;
import com.dravevel.xian.IndexXiAnActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The splash into the tab shell of either site, and the start-up: site regions, hot sceneries, location fix. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {Launch.Host.class, Launch.Spec.class, Launch.Tabs.class, Launch.Activities.class, Here.Places.class})
public class ShellScreensTest {

    // The order of these ids fixes the order in which tabs() taps and records screens. Hidden
    // buttons are skipped, so the same five ids give the four tabs of the Xi'an site.
    private static final int[] BUTTONS = {R.id.tab_rbtn_index, R.id.tab_rbtn_destination, R.id.tab_rbtn_product,
            R.id.tab_rbtn_found, R.id.tab_rbtn_mine};

    @Before
    public void startApi() throws Exception {
        Screens.startApi();
    }

    @After
    public void stopApi() {
        ApiServer.stop();
    }

    /** The screens the bottom bar's visible buttons show, in order. */
    private static List<Class<?>> tabs(TabMainActivity main) {
        // Each tap switches the shell's current activity, so its class is read right after that
        // tap and before the next one.
        List<Class<?>> shown = new ArrayList<>();
        for (int button : BUTTONS) {
            if (main.findViewById(button).getVisibility() == View.VISIBLE) {
                click(main.findViewById(button));
                shown.add(main.getCurrentActivity().getClass());
            }
        }
        return shown;
    }

    @Test
    public void splashTextOpensTheFiveTabs() {
        Activity splash = Robolectric.buildActivity(WebSplashActivity.class).setup().get();
        // The first text found under the splash content is its enter label.
        assertEquals("进入", Launch.texts(splash.findViewById(R.id.web_splash_content)).get(0));
        // The shell is expected to open on the home tab before any button is tapped.
        TabMainActivity main = Launch.app();
        assertTrue(main.getCurrentActivity() instanceof TabIndexActivity);
        assertEquals(Arrays.asList("首页", "目的地", "产品", "发现", "我的"), Launch.texts(main.findViewById(R.id.tab_rg_menu)));
        assertEquals(Arrays.asList(TabIndexActivity.class, TabDestinationActivity.class, TabProductActivity.class,
                TabFoundActivity.class, TabMineActivity.class), tabs(main));
    }

    @Test
    public void xianSiteHasItsOwnFourTabs() {
        // The current site code and city are saved first so the finally block can put them back,
        // even when an assert fails.
        String site = Config.SITECODE, city = Config.CITY_NAME;
        Config.SITECODE = "xazxwApp";
        Config.CITY_NAME = "西安";
        // The Xi'an site code and city name alone switch the same shell to a different set of four
        // tabs.
        try {
            // 周边 opens before any location fix is saved
            TabMainActivity main = Launch.app();
            assertEquals(Arrays.asList("首页", "周边", "发现", "我的"), Launch.texts(main.findViewById(R.id.tab_rg_menu)));
            assertEquals(Arrays.asList(IndexXiAnActivity.class, IndexHelpHandActivity.class, IndexFoundXianActivity.class,
                    IndexMineActivity.class), tabs(main));
        } finally {
            Config.SITECODE = site;
            Config.CITY_NAME = city;
        }
    }

    @Test
    public void startLoadsTheRegionsAndHotSceneries() {
        // The region names are cleared first, so the await can only pass on the load this start
        // makes and not on data left from earlier.
        IApplication.siteRegionList.clear();
        Launch.app();
        await(() -> IApplication.siteRegionList.size() == 5 && IApplication.getAppContext().hotSceneryList.size() == 4);
        assertEquals(Arrays.asList("湖北省", "武汉市", "宜昌市", "恩施州", "神农架林区"), IApplication.siteRegionList);
        // Entry 1 of regionList pairs with 武汉市 in the name list and carries its region code.
        assertEquals("420100", IApplication.regionList.get(1).getRegion());
        List<String> hot = new ArrayList<>();
        for (HotScenery scenery : IApplication.getAppContext().hotSceneryList) {
            hot.add(scenery.getName());
        }
        assertEquals(Arrays.asList("黄鹤楼", "东湖生态旅游风景区", "三峡大坝旅游区", "神农架国家公园"), hot);
    }

    @Test
    public void firstLocationFixIsKeptAndLocatingStops() {
        // Sets the fix that the shadowed locating service will report: latitude 30.5, longitude
        // 114.3, plus province, city and district.
        Here.at(30.5, 114.3, "湖北省", "武汉市", "武昌区");
        Launch.app();
        // The kept fix is the string "lat,lng", here "30.5,114.3".
        await(() -> HelpMaps.getLastlatlng().equals("30.5,114.3"));
        // The kept place text is province, city and district run together, then a comma and the
        // city again.
        assertEquals("湖北省武汉市武昌区,武汉市", HelpMaps.getLastPahtinfo());
        // Reads the private static mALocation by reflection and then its client field; a null
        // client shows that locating was stopped after the first fix.
        assertEquals(null, ReflectionHelpers.getField(ReflectionHelpers.getStaticField(HelpMaps.class, "mALocation"), "client"));
    }
}
