/*
 * Opens the map guide for area id 1 against the local API server and checks the area card, the
 * spot list and how a picked spot drives its map marker. The texts helper flattens a view tree
 * into the text of every TextView in child order, each followed by |, so the card's address and
 * opening hours can be matched as one string.
 */
package com.dravevel.guide;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.Screens;
import com.dravevel.android.view.mapview.MyMapView;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The map guide: the area's card, a marker per spot, and a spot picked from the list. */
@RunWith(RobolectricTestRunner.class)
public class MapInformationActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.startApi();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // A TextView ends the recursion, and a view that is neither a TextView nor a group
            // adds nothing.
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        // The instanceof test in the loop condition stops at once for plain views, so they give
        // the empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void pickingASpotOpensItsMarker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapInformationActivity.class).putExtra("ID", "1");
        MapInformationActivity guide = Robolectric.buildActivity(MapInformationActivity.class, intent).setup().get();
        await(() -> ((TextView) guide.findViewById(R.id.include_title_tv)).getText().toString().equals("黄鹤楼"));
        assertTrue(texts(guide.findViewById(R.id.guide_card)).contains("武汉市武昌区蛇山西山坡特1号|08:00-18:00|"));

        RecyclerView spots = guide.findViewById(R.id.guide_spot_list);
        // The right title button shows the spot list, and the server's data gives three spots.
        click(guide.findViewById(R.id.tv_title_right));
        await(() -> spots.getChildCount() == 3);
        MyMapView map = guide.findViewById(R.id.guide_map);
        click(spots.getChildAt(1));
        // The marker is looked up by spot name, and clicking the second spot opens its info
        // window.
        assertTrue(map.getMarket("白云阁").isInfoWindowShown());
        assertEquals(View.GONE, spots.getChildAt(1).findViewById(R.id.txt_audio).getVisibility());
        click(guide.findViewById(R.id.img_play));
        // The chosen spot has no audio, as its hidden audio label shows, so pressing play is
        // refused with a toast.
        assertEquals("请先选择一个有讲解的景点", ShadowToast.getTextOfLatestToast());

        click(spots.getChildAt(1));
        // Clicking the same spot a second time closes its info window.
        assertFalse(map.getMarket("白云阁").isInfoWindowShown());
    }
}
