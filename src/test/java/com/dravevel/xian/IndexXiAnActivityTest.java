/*
 * Opens the Xi'an home screen before each test and checks it three ways. First, its banner, news
 * block, recommend pager, activities grid and information list once their data arrives. Second,
 * the map shortcut and the menu grid positions that start other screens or only toast. Third, the
 * map's markers across the activity's lifecycle. The page helper reads a tab's list straight from
 * the pager's children, so a tab not yet built reads as null rather than throwing.
 */
package com.dravevel.xian;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.ui.found.NearMapActivity;
import com.dravevel.android.ui.index.FoodActivity;
import com.dravevel.android.ui.index.ScenicListActivity;
import com.dravevel.common.hubei.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The Xi'an site's home page: its lists, its shortcuts, its menu grid and its map. */
@RunWith(RobolectricTestRunner.class)
public class IndexXiAnActivityTest extends XianSite {

    /**
     * Set up fresh by openHome before every test, so each test starts from a newly created home
     * screen.
     */
    private IndexXiAnActivity home;

    @Before
    public void openHome() {
        home = Robolectric.setupActivity(IndexXiAnActivity.class);
    }

    @Test
    public void homeShowsItsSectionsAndEachTabItsOwnList() {
        GridView activities = home.findViewById(R.id.tab_hot_activities_gridview);
        // The lists fill asynchronously, so the assertions wait until the first pager page, the
        // information list and the grid adapter all exist; counts read earlier would come from
        // missing or empty adapters.
        await(() -> page(0) != null && home.findViewById(R.id.tab_hot_information_listview).isShown()
                && activities.getAdapter() != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tab_index_banner).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.include_ll_news).getVisibility());
        assertEquals(5, page(0).getCount());
        assertEquals("黄鹤楼", rowText(page(0), 0, R.id.item_scenic_name1));
        assertEquals(2, activities.getAdapter().getCount());
        assertEquals(1, ((ListView) home.findViewById(R.id.tab_hot_information_listview)).getAdapter().getCount());

        // a pull rebuilds the tabs; the hotel tab shows nothing until its own list comes
        home.onRefresh();
        await(() -> page(0) != null);
        // Right after the refresh only the first tab's page exists in the pager, so page(1) stays
        // null until the hotel title is tapped.
        assertNull(page(1));
        click(((ViewGroup) home.findViewById(R.id.tab_index_ll_hot_title)).getChildAt(1));
        await(() -> page(1) != null);
        assertEquals(5, page(1).getCount());
        assertEquals("武汉江城大酒店", rowText(page(1), 0, R.id.item_hotel_name));
        assertEquals("★★★★★", rowText(page(1), 0, R.id.item_hotel_level));
    }

    @Test
    public void shortcutsAndMenuOpenTheirScreens() {
        tap(home, R.id.home_img_map);
        Intent near = started(home);
        assertEquals(NearMapActivity.class.getName(), near.getComponent().getClassName());
        // The map shortcut passes its search radius as the string extra distance, here 10.
        assertEquals("10", near.getStringExtra("distance"));

        GridView menu = home.findViewById(R.id.gridView);
        menu.performItemClick(null, 0, 0);
        assertEquals(ScenicListActivity.class.getName(), started(home).getComponent().getClassName());
        // Menu position 4 only toasts and starts nothing, which is why started returns null right
        // after it.
        menu.performItemClick(null, 4, 0);
        assertEquals(home.getString(R.string.toast), ShadowToast.getTextOfLatestToast());
        assertNull(started(home));
        menu.performItemClick(null, 8, 0);
        Intent strategy = started(home);
        assertEquals(FoodActivity.class.getName(), strategy.getComponent().getClassName());
        assertEquals(2, strategy.getIntExtra("type", 0));
        assertEquals("旅游攻略", strategy.getStringExtra("title"));
    }

    @Test
    public void theMapLetsGoOfItsMarkersWhenTheHomeCloses() {
        SpFile.putString("lastLat", "30.58");
        SpFile.putString("lastLng", "114.29");
        ActivityController<IndexXiAnActivity> controller = Robolectric.buildActivity(IndexXiAnActivity.class).setup();
        AMap map = controller.get().includeIndexTwoServiceMap.getMap();
        // With a last position stored in SpFile before setup, the map holds one marker once
        // created, and destroying the activity must take it off again.
        assertEquals(1, map.getMapScreenMarkers().size());
        controller.pause().stop().destroy();
        assertEquals(0, map.getMapScreenMarkers().size());
    }

    /** The list of a recommend tab (0 scenic, 1 hotel, 2 line), as the pager holds its pages. */
    private ListAdapter page(int tab) {
        ViewPager pager = home.findViewById(R.id.viewpager_tab_index_hot);
        // The pager may hold fewer children than there are tabs, so an index past the child count
        // returns null instead of throwing.
        View page = tab < pager.getChildCount() ? pager.getChildAt(tab) : null;
        return page == null ? null : ((ListView) page.findViewById(R.id.tab_index_vp_listView)).getAdapter();
    }

    private static String rowText(ListAdapter list, int row, int id) {
        return text(list.getView(row, null, null), id);
    }
}
