/*
 * Tests of the destination tab, opened through TabRoot with a member's last location (Wuhan,
 * Jiang'an district) saved in SpFile beforehand. Set-up waits until the scenic recommend page and
 * the route banner have loaded, so every test starts from a filled tab. page() looks through the
 * recommend ViewPager for the list whose first row holds a given view id; that is how the scenic,
 * hotel and food pages are told apart. routes() takes the ViewPager out of the route MZBannerView.
 * Some tests restart ApiServer with an edited seed, so the loads that follow see the changed data.
 */
package com.dravevel.android.ui.destination;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.android.ui.TabRoot.column;
import static com.dravevel.android.ui.TabRoot.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dravevel.Screens;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.ui.Launch;
import com.dravevel.android.ui.TabRoot;
import com.dravevel.android.video.VitamioVideoPlayer;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The destination tab as TabMainActivity shows it, for a member located in central Wuhan, and a scenic spot's video in the player. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {Launch.Host.class, Launch.Spec.class, Launch.Tabs.class, Launch.Activities.class})
public class TabDestinationActivityTest {

    // Set in openTab for each test; one test replaces it with a tab built directly, without the
    // shell.
    private TabDestinationActivity dest;

    @Before
    public void openTab() throws Exception {
        Screens.startApi();
        // The location is saved before the tab opens, because the tab reads it when it starts: the
        // nearby area shows lastLocName and the counters are measured from these coordinates.
        SpFile.putString("lastLat", "30.593099");
        SpFile.putString("lastLng", "114.305393");
        SpFile.putString("lastLocName", "武汉市江岸区");
        dest = TabRoot.open(R.id.tab_rbtn_destination);
        // Both loads run apart from each other, so the wait covers each of them.
        await(() -> page(R.id.item_scenic_spot_name) != null && routes().getAdapter() != null);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private String text(int id) {
        return TabRoot.text(dest, id);
    }

    /** The list of the recommend page whose rows carry rowId, once it has rows. */
    private ListView page(int rowId) {
        // The pager may not exist yet during a wait, and its pages are checked in child order, not
        // by the page on show. Only a page with at least one row counts, so an empty or unloaded
        // page gives null.
        ViewPager pager = dest.findViewById(R.id.viewpager_tab_index_hot);
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            ListView list = pager.getChildAt(i).findViewById(R.id.tab_index_vp_listView);
            ListAdapter rows = list.getAdapter();
            // The first row is drawn fresh to see which row layout this page uses.
            if (rows != null && rows.getCount() > 0 && rows.getView(0, null, list).findViewById(rowId) != null) {
                return list;
            }
        }
        return null;
    }

    private ViewPager routes() {
        // The banner's first child is the ViewPager that holds the route pages; its adapter stays
        // null until the routes have loaded.
        return (ViewPager) ((MZBannerView) dest.findViewById(R.id.tab_des_banner_rout)).getChildAt(0);
    }

    private void module(int position) {
        TabRoot.module((GridView) dest.findViewById(R.id.tab_des_gv), position);
    }

    private Intent started() {
        return TabRoot.started(dest);
    }

    @Test
    public void headerModulesAndNearbyCounters() {
        assertEquals("武汉市", text(R.id.tab_des_address));
        assertEquals("18~27℃", text(R.id.tab_des_weather_tv));
        assertEquals("武汉市江岸区", text(R.id.tab_des_help_address));
        // The nearby counters come from a later load than the one set-up waits for, so the test
        // waits again until the hotel count has text.
        await(() -> text(R.id.tab_des_help_hotel_num).length() > 0);
        // within 5 km: 长江大桥, 江城大酒店, 江汉路; 户部巷 and 汉秀剧场 are just beyond
        assertEquals(Arrays.asList("1", "1", "0", "0", "1"), Arrays.asList(text(R.id.tab_des_help_scenic_num),
                text(R.id.tab_des_help_hotel_num), text(R.id.tab_des_help_food_num),
                text(R.id.tab_des_help_recreation_num), text(R.id.tab_des_help_shopping_num)));

        // Tapping the hotel counter starts the nearby map with the type "Hotel" and the distance
        // "10" as extras.
        click(dest.findViewById(R.id.tab_des_help_hotel_ll));
        Intent map = started();
        assertEquals("Hotel", map.getStringExtra("type"));
        assertEquals("10", map.getStringExtra("distance"));

        // Grid cell 6 starts a screen with the current region code as CONTENT and tag "1".
        module(6);
        Intent notes = started();
        assertEquals("420100", notes.getStringExtra("CONTENT"));
        assertEquals("1", notes.getStringExtra("tag"));
    }

    @Test
    public void regionPickerReloadsForThePickedRegion() {
        // With no site regions in, tapping the address shows the loading toast instead of a
        // picker.
        IApplication.siteRegionList.clear();
        click(dest.findViewById(R.id.tab_des_address));
        assertEquals("数据正在加载中，请稍后再试", ShadowToast.getTextOfLatestToast());

        // Reloads the site data by hand and waits for all five regions before tapping again.
        IApplication.getAppContext().loadSiteData();
        await(() -> IApplication.siteRegionList.size() == 5);
        click(dest.findViewById(R.id.tab_des_address));
        // The picker dialog's content view holds the option list as its first child.
        ListView options = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Four options come from the five site regions, and 宜昌市 is at position 1.
        assertEquals(4, options.getAdapter().getCount());
        assertEquals("宜昌市", options.getAdapter().getItem(1));
        // performItemClick with a null view, position 1 and id 1 picks 宜昌市 as a real tap would.
        options.performItemClick(null, 1, 1);
        // Picking a region reloads the tab. Yichang's weather and a filled scenic page together
        // mark the end of that reload.
        await(() -> text(R.id.tab_des_weather_tv).equals("16~25℃") && page(R.id.item_scenic_spot_name) != null);
        assertEquals("宜昌市", text(R.id.tab_des_address));
        assertEquals(Arrays.asList("三峡大坝旅游区"), column(page(R.id.item_scenic_spot_name), R.id.item_scenic_spot_name));
    }

    @Test
    public void aRegionPickedOnATabOpenedBeforeTheSiteRegionsCameIn() {
        // Both region lists are cleared and the tab is built directly, so it is created before any
        // site region exists.
        IApplication.regionList.clear();
        IApplication.siteRegionList.clear();
        dest = Robolectric.buildActivity(TabDestinationActivity.class).setup().get();
        // The regions arrive only after the tab exists; the picker must then still offer them and
        // reload on a pick.
        IApplication.getAppContext().loadSiteData();
        await(() -> IApplication.siteRegionList.size() == 5 && page(R.id.item_scenic_spot_name) != null && routes().getAdapter() != null);
        click(dest.findViewById(R.id.tab_des_address));
        ListView options = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        options.performItemClick(null, 1, 1);
        await(() -> text(R.id.tab_des_weather_tv).equals("16~25℃"));
        assertEquals("宜昌市", text(R.id.tab_des_address));
    }

    @Test
    public void aFoodWithoutACommentLevelIsListed() throws Exception {
        ApiServer.stop();
        Screens.startApi(db -> db.getAsJsonArray("foods").get(0).getAsJsonObject().remove("commentLevel"));
        // Title 2 of the recommend header is the food page.
        click(((ViewGroup) dest.findViewById(R.id.tab_index_ll_hot_title)).getChildAt(2));
        await(() -> page(R.id.item_food_name) != null);
        assertEquals(Arrays.asList("热干面", "三鲜豆皮", "武昌鱼"), column(page(R.id.item_food_name), R.id.item_food_name));
    }

    @Test
    public void recommendTabsLoadWhenPickedAndRowsKeepTheirOwnImage() {
        // The scenic page lists three spots; the distance text is measured from the saved location
        // to the first one.
        ListView scenic = page(R.id.item_scenic_spot_name);
        assertEquals(Arrays.asList("黄鹤楼", "湖北省博物馆", "东湖生态旅游风景区"), column(scenic, R.id.item_scenic_spot_name));
        assertEquals("距武汉市5.4KM", column(scenic, R.id.item_scenic_spot_distance).get(0));
        // the museum has no pictures: its voice guide gets no image of another row
        View museum = row(scenic, 1);
        // Row 2 is drawn after the museum row and before its voice button is tapped, so any image
        // that row set would already be in place.
        row(scenic, 2);
        click(museum.findViewById(R.id.item_scenic_spot_voice));
        Intent audio = started();
        assertEquals("湖北省博物馆", audio.getStringExtra("name"));
        // The museum has no picture, so its audio screen gets an empty img extra.
        assertEquals("", audio.getStringExtra("img"));

        ViewGroup titles = dest.findViewById(R.id.tab_index_ll_hot_title);
        // The hotel page has no rows until its title is tapped.
        assertNull(page(R.id.item_hotel_name));
        click(titles.getChildAt(1));
        await(() -> page(R.id.item_hotel_name) != null);
        // Each hotel's level is drawn as that many stars: 5, 4 and 2.
        assertEquals(Arrays.asList("★★★★★", "★★★★", "★★"), column(page(R.id.item_hotel_level), R.id.item_hotel_level));
        click(titles.getChildAt(2));
        await(() -> page(R.id.item_food_name) != null);
        ListView foods = page(R.id.item_food_name);
        assertEquals(Arrays.asList("热干面", "三鲜豆皮", "武昌鱼"), column(foods, R.id.item_food_name));
        click(row(foods, 0).findViewById(R.id.item_food_ll));
        // A food row opens its H5 detail page with the food's id in the URL.
        assertTrue(started().getStringExtra("htmlUrl").contains("food-details.html?id=1"));
    }

    @Test
    public void routeBannerAndRefreshWithoutDoubling() {
        assertEquals(1, routes().getAdapter().getCount());
        // instantiateItem builds the page view for route 0 so its title can be read.
        View route = (View) routes().getAdapter().instantiateItem(routes(), 0);
        assertEquals("武汉赏樱三日行", ((TextView) route.findViewById(R.id.item_strategy_title)).getText().toString());

        // The current banner view is kept so the wait can tell when onRefresh has put a new one in
        // its place.
        View before = dest.findViewById(R.id.tab_des_banner_rout);
        dest.onRefresh();
        await(() -> dest.findViewById(R.id.tab_des_banner_rout) != before && routes().getAdapter() != null
                && page(R.id.item_scenic_spot_name) != null);
        // After the refresh, the content still has two children and the scenic page three rows, so
        // the refresh replaces views and rows instead of adding to them.
        assertEquals(2, ((ViewGroup) dest.findViewById(R.id.tab_des_content)).getChildCount());
        assertEquals(3, page(R.id.item_scenic_spot_name).getAdapter().getCount());
    }

    @Test
    public void aScenicSpotsLiveVideoPlays() throws Exception {
        ApiServer.stop();
        // The first scenery gets a monitorPath in the seed, so its row offers a video.
        Screens.startApi(db -> db.getAsJsonArray("scenery").get(0).getAsJsonObject().addProperty("monitorPath", "{base}/static/live1.mp4"));
        // The old list is kept so the wait passes only once the refresh has drawn a new one.
        ListView before = page(R.id.item_scenic_spot_name);
        dest.onRefresh();
        await(() -> page(R.id.item_scenic_spot_name) != null && page(R.id.item_scenic_spot_name) != before);
        click(row(page(R.id.item_scenic_spot_name), 0).findViewById(R.id.item_scenic_spot_video));
        // The player is built from the intent the video tap started, so it gets the same extras.
        VitamioVideoPlayer player = Robolectric.buildActivity(VitamioVideoPlayer.class, started()).setup().get();
        // The player's content view holds the VideoView as its first child.
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow records the path given to the view; the assert checks only its end.
        assertTrue(shadowOf(video).getVideoPath().endsWith("/static/live1.mp4"));
        assertTrue(video.isPlaying());
    }
}
