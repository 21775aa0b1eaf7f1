/*
 * Opens the Xi'an assistant screen with a stored last position, then checks its map. It covers
 * which resource types are plotted at start and how the filter row toggles them, what a tapped
 * marker's card shows and opens, and where the three lookup entries lead. The plotted helper
 * counts only markers whose attached object is a NearResource, so any other marker on the map is
 * ignored.
 */
package com.dravevel.xian;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.NearResource;
import com.dravevel.common.hubei.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** On the Xi'an site: the assistant's map, its filters and marker card, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class XianAssistantTest extends XianSite {

    private IndexHelpHandActivity hand;

    @Before
    public void openTheAssistant() {
        // The last latitude and longitude are stored before setup so the screen starts from that
        // position.
        SpFile.putString("lastLat", "30.58");
        SpFile.putString("lastLng", "114.29");
        hand = Robolectric.setupActivity(IndexHelpHandActivity.class);
    }

    @Test
    public void filtersStartOnForThePlottedTypesAndToggleThem() {
        AMap map = hand.mapView.getMap();
        // Waits for the five markers of the initially selected types before reading the filters.
        await(() -> plotted(map).size() == 5);
        ViewGroup filters = hand.findViewById(R.id.ll_near_map_filter);
        for (int i = 0; i < 5; i++) {
            // Filters 0 to 3 start selected and filter 4 starts off, which matches the five
            // markers plotted at start.
            assertEquals(i < 4, filters.getChildAt(i).isSelected());
        }
        click(filters.getChildAt(1));
        assertFalse(filters.getChildAt(1).isSelected());
        assertFalse(plotted(map).contains("武汉江城大酒店"));
        // Deselecting filter 1 removes exactly the one hotel marker, taking the plotted names from
        // five to four.
        assertEquals(4, plotted(map).size());
        click(filters.getChildAt(1));
        assertEquals(5, plotted(map).size());
        assertTrue(plotted(map).contains("武汉江城大酒店"));
        // Selecting filter 4 adds one marker of that type for six in all, and it arrives later,
        // hence the wait before counting.
        click(filters.getChildAt(4));
        await(() -> plotted(map).contains("汉秀剧场"));
        assertEquals(6, plotted(map).size());
    }

    @Test
    public void aMarkerShowsItsCardWhichOpensItsPageAndTheRoute() {
        AMap map = hand.mapView.getMap();
        await(() -> plotted(map).size() == 5);
        Marker tower = null;
        // Keeps the last marker whose title matches.
        for (Marker marker : map.getMapScreenMarkers()) {
            tower = "黄鹤楼".equals(marker.getTitle()) ? marker : tower;
        }
        map.clickMarker(tower);
        assertTrue(tower.isInfoWindowShown());
        assertEquals(View.VISIBLE, hand.findViewById(R.id.ll_markeview).getVisibility());
        assertEquals("黄鹤楼", text(hand, R.id.item_map_name));
        // The card formats the score, comment count and product count with their units around the
        // resource's values.
        assertEquals("4.8分", text(hand, R.id.item_map_score));
        assertEquals("5条评论", text(hand, R.id.item_map_comment_total));
        assertEquals("1个相关产品", text(hand, R.id.item_map_product));

        tap(hand, R.id.iv_near_img);
        String page = started(hand).getStringExtra("htmlUrl");
        // The detail URL must carry the resource id and resource code as query parameters, and the
        // message shows the full URL on failure.
        assertTrue(page, page.contains("scenic-detail.html?id=1&resourcecode=NR001"));
        tap(hand, R.id.iv_near_map_go);
        Intent route = started(hand);
        // The route receives the destination as latitude,longitude with no space, plus its
        // address.
        assertEquals("30.544634,114.302547", route.getStringExtra("endPoints"));
        assertEquals("武汉市武昌区蛇山西山坡特1号", route.getStringExtra("endAddr"));
    }

    @Test
    public void entriesOpenTheLookups() {
        tap(hand, R.id.ll_help_hand_search_one);
        assertEquals(hand.getString(R.string.toast), ShadowToast.getTextOfLatestToast());
        assertNull(started(hand));
        tap(hand, R.id.ll_help_hand_search_two);
        assertEquals(GuideQueryActivity.class.getName(), started(hand).getComponent().getClassName());
        tap(hand, R.id.ll_help_hand_search_three);
        assertEquals(TravelAgencyQuery.class.getName(), started(hand).getComponent().getClassName());
    }

    /** The names of the resources plotted on the map. */
    private static List<String> plotted(AMap map) {
        List<String> names = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getObject() instanceof NearResource) {
                names.add(marker.getTitle());
            }
        }
        return names;
    }
}
