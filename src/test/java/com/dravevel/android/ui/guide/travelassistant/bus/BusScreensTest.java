/*
 * Drives the bus screens under Robolectric against a stub API server that is started before and
 * stopped after each test. A route from the device's position is searched from the home screen's
 * bus entry, and the test then opens the plan list and checks the first plan's time, walk and ride
 * rows. A stored history entry is replayed, then cleared by the list's footer row. The nearby-stop
 * screen is checked against a fixed device position. Config.SITECODE is a static shared with every
 * test, so it is swapped only inside try/finally.
 */
package com.dravevel.android.ui.guide.travelassistant.bus;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.Screens.startApi;
import static com.dravevel.android.ui.guide.Flow.open;
import static com.dravevel.android.ui.guide.Flow.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.Here;
import com.dravevel.android.Config;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.ui.Launch;
import com.dravevel.android.ui.index.TabIndexActivity;
import com.dravevel.android.ui.guide.Flow;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

/** The bus route query, the nearby stops, the bus plans and one bus plan. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {Launch.Host.class, Launch.Spec.class, Launch.Tabs.class, Launch.Activities.class, Here.Places.class})
public class BusScreensTest {

    // SpFile key under which the query screen keeps its search history; the history test seeds it
    // and reads it back directly.
    private static final String HISTORY = "com.dravevel.android.ui.guide.travelassistant.bus.data";

    @Before
    public void startServer() throws Exception {
        // Each test gets its own stub server; stopping it in stopServer keeps one test's server
        // from answering the next test.
        startApi();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** The device at the 黄鹤楼 stop. */
    private static void atTheStop() {
        // Places the device at 30.5462, 114.3021 with its province, city and district names.
        Here.at(30.5462, 114.3021, "湖北省", "武汉市", "武昌区");
    }

    private static String text(Activity screen, int id) {
        // The view with this id must be a TextView, or the cast throws.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPlanFromMyPositionIsFoundFromTheHomeEntryAndShowsItsRide() {
        atTheStop();
        // Saves the site code and swaps in "qdnzxwApp" only while the bus entry is clicked and the
        // query screen opened; the finally restores it even if those steps fail, so later tests
        // never see it.
        String site = Config.SITECODE;
        Config.SITECODE = "qdnzxwApp";
        BusqueryActivity query;
        try {
            TabIndexActivity home = (TabIndexActivity) Launch.app().getCurrentActivity();
            click(home.findViewById(R.id.img_bus));
            // The query screen is built from what the home screen started when its bus image was
            // clicked.
            query = open(home, BusqueryActivity.class);
        } finally {
            Config.SITECODE = site;
        }
        // The private city field is read by reflection, and the destination is entered only once
        // it is set.
        await(() -> ReflectionHelpers.getField(query, "city") != null);
        ((EditText) query.findViewById(R.id.edt_toLocation)).setText("司门口");
        click(query.findViewById(R.id.btn_search));
        // Waits until the search has started the next screen before reading the history row and
        // the intent.
        await(() -> shadowOf(query).peekNextStartedActivity() != null);
        // The search is recorded with 我的位置, the device's own position, as its start.
        assertEquals(Collections.singletonList("我的位置 → 司门口"), rows(query.findViewById(R.id.recyclerView)));
        assertEquals("武汉市", shadowOf(query).peekNextStartedActivity().getStringExtra("CONTENT"));

        QueryresultActivity plans = open(query, QueryresultActivity.class);
        View list = plans.findViewById(R.id.recyclerView);
        // The stub answers with two plans; the first, 10路, is opened.
        await(() -> rows(list).size() == 2);
        assertEquals(Arrays.asList("10路", "61路"), rows(list));
        click(Flow.settled(list).getChildAt(0));

        BusIndexActivity plan = open(plans, BusIndexActivity.class);
        assertEquals("我的位置-司门口", text(plan, R.id.head_title));
        assertEquals("2分钟", text(plan, R.id.txt_time));
        assertEquals("步行0千米", text(plan, R.id.txt_walk));
        // Row 0 is taken as the walk; row 1 is the ride from the 黄鹤楼 stop the device stands at to
        // 司门口, one stop.
        View ride = Flow.settled(plan.findViewById(R.id.recyclerView)).getChildAt(1);
        assertEquals("黄鹤楼 → 司门口  1站", ((TextView) ride.findViewById(R.id.txt_info)).getText().toString());
    }

    @Test
    public void aSearchInTheHistoryRunsAgainAndTheFooterClearsIt() {
        // History is a JSON array of strings, each "start|coordinates--end|coordinates--city";
        // here one entry from 我的位置 to 司门口 in 武汉市.
        SpFile.putString(HISTORY, "[\"我的位置|114.3,30.5--司门口|114.2,30.6--武汉市\"]");
        BusqueryActivity query = Robolectric.setupActivity(BusqueryActivity.class);
        View list = query.findViewById(R.id.recyclerView);
        // Clicking the entry starts the search again: tag joins the two names with a comma, and
        // LOCATION2 carries the end's coordinates from the stored string.
        click(Flow.settled(list).getChildAt(0));
        Intent again = shadowOf(query).getNextStartedActivity();
        assertEquals("我的位置,司门口", again.getStringExtra("tag"));
        assertEquals("114.2,30.6", again.getStringExtra("LOCATION2"));
        // Row 1, below the single history row, is the footer; clicking it empties the list and the
        // stored value alike.
        click(Flow.settled(list).getChildAt(1));
        assertTrue(rows(list).isEmpty());
        assertEquals("", SpFile.getString(HISTORY));
    }

    @Test
    public void nearbyStopsAreThoseWithin500Metres() {
        BusqueryActivity query = Robolectric.setupActivity(BusqueryActivity.class);
        // The header menu opens the nearby-stop screen; the position is set after that click but
        // before the screen is built.
        click(query.findViewById(R.id.head_menu));
        atTheStop();
        NearbusstationActivity near = open(query, NearbusstationActivity.class);
        View list = near.findViewById(R.id.recyclerView);
        // One stop is listed, at the device's own coordinates, so its distance reads 0米.
        await(() -> rows(list).size() == 1);
        assertEquals("黄鹤楼  0米", rows(list).get(0));
    }
}
