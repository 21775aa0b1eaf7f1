package com.dravevel.android.ui.found;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.android.ui.index.IndexScreensTest.opened;
import static com.dravevel.android.ui.index.IndexScreensTest.row;
import static com.dravevel.android.ui.index.IndexScreensTest.rows;
import static com.dravevel.android.ui.index.IndexScreensTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import basic.amaputil.zRouteActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.dravevel.Screens;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** 身边游 (the nearby list), the nearby map with its markers, and the nearby-scenery stub. */
@RunWith(RobolectricTestRunner.class)
public class NearScreensTest {

    @Before
    public void setUp() throws Exception {
        Screens.startApi();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void nearbyListNearestFirstByType() {
        // Six places of all types load at first, the nearest first, so the hotel heads the list.
        NearListActivity near = Robolectric.setupActivity(NearListActivity.class);
        PullDownView pull = near.findViewById(R.id.paged_list);
        await(() -> rows(pull) == 6);
        assertEquals("武汉江城大酒店", row(pull, 0, R.id.item_near_name));
        // Filter 1 cuts the list to two places, led by the bridge.
        click(((RadioGroup) near.findViewById(R.id.paged_list_filters)).getChildAt(1));
        await(() -> rows(pull) == 2);
        assertEquals("武汉长江大桥", row(pull, 0, R.id.item_near_name));
        click(shown(pull, 0));
        // A row opens the place's H5 detail page, with its id, its resource code and the platform
        // in the query.
        assertTrue(opened(near).getStringExtra("htmlUrl").endsWith("scenic-detail.html?id=2&resourcecode=NR002&platform=Android"));
    }

    private static List<String> titles(AMap map) {
        List<String> titles = new ArrayList<>();
        // The titles come in the order the map returns its markers, which is the order the asserts
        // rely on.
        for (Marker marker : map.getMapScreenMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    @Test
    public void mapShowsTheTypesPickedAndACardPerMarker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearMapActivity.class)
                .putExtra("type", "Hotel").putExtra("distance", "10");
        NearMapActivity map = Robolectric.buildActivity(NearMapActivity.class, intent).setup().get();
        AMap aMap = ((MapView) map.findViewById(R.id.near_map)).getMap();
        // With the "Hotel" extra the map holds two markers: one with an empty title, then the
        // hotel.
        await(() -> aMap.getMapScreenMarkers().size() == 2);
        assertEquals("[, 武汉江城大酒店]", titles(aMap).toString());

        ViewGroup types = map.findViewById(R.id.near_map_types);
        // After type button 0 is tapped the map holds four markers. After button 1 it holds the
        // untitled marker and the two scenic spots.
        click(types.getChildAt(0));
        await(() -> aMap.getMapScreenMarkers().size() == 4);
        click(types.getChildAt(1));
        assertEquals("[, 武汉长江大桥, 黄鹤楼]", titles(aMap).toString());

        // Marker 2 is 黄鹤楼; clicking it fills the card with that place.
        aMap.clickMarker(aMap.getMapScreenMarkers().get(2));
        assertEquals("黄鹤楼", ((TextView) map.findViewById(R.id.near_card_name)).getText().toString());
        click(map.findViewById(R.id.near_card_img));
        assertTrue(opened(map).getStringExtra("htmlUrl").endsWith("scenic-detail.html?id=1&resourcecode=NR001&platform=Android"));
        // The card's go button starts zRouteActivity with the spot's "lat,lng" as endPoints.
        click(map.findViewById(R.id.near_card_go));
        Intent route = opened(map);
        assertEquals(zRouteActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("30.544634,114.302547", route.getStringExtra("endPoints"));
    }

    @Test
    public void nearSceneryShowsTwoBlankRows() {
        // nothing in the app starts it
        NearSceneryActivity scenery = Robolectric.setupActivity(NearSceneryActivity.class);
        PullDownView pull = scenery.findViewById(R.id.pull_scenery);
        // The screen shows two rows, and the second has an empty name.
        assertEquals(2, rows(pull));
        assertEquals("", row(pull, 1, R.id.item_scenic_name));
    }
}
