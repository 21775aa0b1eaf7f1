/*
 * Drives the scenic, hotel, food/guide and route list screens against the stub API, one test per
 * screen. Each test starts its activity with an intent, waits until the paged list shows the
 * seed's row count, and picks a filter option where the screen has one. It then waits for the
 * shorter list, checks a field of the first row and opens that row. The shared helpers `start`,
 * `pick` and `openRow` all work on a `PagedListActivity`, so every screen is found through the
 * same `paged_list` and `paged_list_filters` views.
 */
package com.dravevel.android.ui.index;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.android.ui.index.IndexScreensTest.opened;
import static com.dravevel.android.ui.index.IndexScreensTest.row;
import static com.dravevel.android.ui.index.IndexScreensTest.rows;
import static com.dravevel.android.ui.index.IndexScreensTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravevel.Screens;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.view.rangbar.RangeSeekBar;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scenic, hotel, food (and travel guide) and route lists, each with a filter and a row opened. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Before
    public void setUp() throws Exception {
        // Every test gets a newly started stub API, and tearDown stops it again, so no server is
        // left running for the next test.
        Screens.startApi();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * `setClass` points the given intent at `screen` and returns the same intent. This means the
     * extras a test put on it, or the ones a previous screen sent, reach the activity unchanged.
     * `setup()` carries the activity through create and resume before it is returned.
     */
    private static <T extends PagedListActivity<?>> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Picks the filter option labelled label once the options have come. */
    private static void pick(PagedListActivity<?> screen, String label) {
        // The options are filled in only after the filter list arrives from the API, so the wait
        // on a non-zero child count must come before the loop or the loop would find nothing.
        RadioGroup filters = screen.findViewById(R.id.paged_list_filters);
        await(() -> filters.getChildCount() > 0);
        // Every child whose text equals `label` is clicked, not just the first. A label that
        // matches no child leaves the filter unchanged, and the next wait on the row count then
        // fails.
        for (int i = 0; i < filters.getChildCount(); i++) {
            if (((TextView) filters.getChildAt(i)).getText().toString().equals(label)) {
                click(filters.getChildAt(i));
            }
        }
    }

    private static String openRow(PagedListActivity<?> screen, int row) {
        ListView list = ((PullDownView) screen.findViewById(R.id.paged_list)).getListView();
        // Converts a data row into a child index of the list. For example, with one header and a
        // first visible position of 0, data row 0 is child 1.
        click(list.getChildAt(row + list.getHeaderViewsCount() - list.getFirstVisiblePosition()));
        // `opened` gives the intent that the click started. The detail page's address is carried
        // in its `htmlUrl` extra.
        return opened(screen).getStringExtra("htmlUrl");
    }

    @Test
    public void destinationScenicSpotsByType() {
        ScenicListActivity scenic = start(ScenicListActivity.class,
                new Intent().putExtra("type", 1).putExtra("region", "420100").putExtra("regionName", "武汉市"));
        assertEquals("武汉市景区", ((TextView) scenic.findViewById(R.id.include_title_tv)).getText().toString());
        PullDownView pull = scenic.findViewById(R.id.paged_list);
        // The seed holds three scenic rows for this region. Once "博物馆" is picked, only one of them
        // is left.
        await(() -> rows(pull) == 3);
        pick(scenic, "博物馆");
        await(() -> rows(pull) == 1);
        assertEquals("湖北省博物馆", row(pull, 0, R.id.item_scenic_name));
        assertEquals(View.VISIBLE, shown(pull, 0).findViewById(R.id.item_scenic_free).getVisibility());
        // Only the end of the address is checked, so the server host and port that come before it
        // can be anything.
        assertTrue(openRow(scenic, 0).endsWith("scenic-detail.html?id=3&resourcecode=SC003&platform=Android"));
    }

    @Test
    public void hotelSearchByPriceThenStars() {
        HotelActivity search = Robolectric.setupActivity(HotelActivity.class);
        RangeSeekBar bar = search.findViewById(R.id.hotel_price_bar);
        // Child 1 of the bar is the thumb that gets dragged here. Moving it from the bar's right
        // edge to its middle sets the upper price shown on the label.
        View right = bar.getChildAt(1);
        drag(bar, right, bar.getWidth() - 1, bar.getWidth() / 2);
        assertEquals("价格：¥0 - ¥600", ((TextView) search.findViewById(R.id.hotel_price)).getText().toString());
        click(search.findViewById(R.id.hotel_search));
        Intent list = opened(search);
        // The search screen passes the chosen upper price to the hotel list as a string extra. The
        // list activity is then started from that same intent, so the list request carries
        // `maxPrice`.
        assertEquals("600", list.getStringExtra("maxPrice"));

        HotelListActivity hotels = start(HotelListActivity.class, list);
        PullDownView pull = hotels.findViewById(R.id.paged_list);
        // Four hotels are shown under the price limit, and the "经济型" option leaves one of them.
        await(() -> rows(pull) == 4);
        pick(hotels, "经济型");
        await(() -> rows(pull) == 1);
        assertEquals("★★", row(pull, 0, R.id.item_hotel_level));
        assertTrue(openRow(hotels, 0).endsWith("hotel-desc.html?id=2&resourcecode=HT002&platform=Android"));
    }

    /** Drags the thumb across the bar; the bar reports the value as it draws the moving thumb. */
    private static void drag(View bar, View thumb, int fromX, int toX) {
        // The three events share one down time `t` and have event times 10 ms apart, so the thumb
        // sees a single ordered gesture at a fixed y of 10.
        long t = SystemClock.uptimeMillis();
        thumb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        thumb.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 10, 0));
        // The draw has to run between the move and the up. The value is reported during the draw,
        // and the label would not update without it.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        thumb.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void destinationFoodAndTravelGuides() {
        FoodActivity food = start(FoodActivity.class, new Intent().putExtra("type", 1).putExtra("title", "美食")
                .putExtra("state", 1).putExtra("region", "420100"));
        PullDownView pull = food.findViewById(R.id.paged_list);
        await(() -> rows(pull) == 3);
        assertEquals("4.8分", row(pull, 0, R.id.item_food_note));
        assertTrue(openRow(food, 0).endsWith("food-details.html?id=1&platform=Android"));

        // The same activity with type 2 and no region lists travel guides. Its rows open a notes
        // page rather than a food page.
        FoodActivity guides = start(FoodActivity.class, new Intent().putExtra("type", 2).putExtra("title", "旅游攻略"));
        PullDownView guideList = guides.findViewById(R.id.paged_list);
        await(() -> rows(guideList) == 2);
        assertTrue(openRow(guides, 0).endsWith("notes-detail.html?id=107&platform=Android"));
    }

    @Test
    public void routesByType() {
        LineActivity lines = start(LineActivity.class, new Intent().putExtra("title", "线路"));
        PullDownView pull = lines.findViewById(R.id.paged_list);
        await(() -> rows(pull) == 4);
        // The routes filter leaves two of the four rows. The first of those must be the one whose
        // address is "宜昌".
        pick(lines, "两三日游");
        await(() -> rows(pull) == 2);
        assertEquals("宜昌", row(pull, 0, R.id.item_line_address));
        assertTrue(openRow(lines, 0).endsWith("travelLine-detail.html?id=2&platform=Android"));
    }
}
