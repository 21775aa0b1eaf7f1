/*
 * Drives the train screens under Robolectric against a stub API started and stopped around each
 * test. A search from 汉口 to 北京西 opens the day's train list, and one train opens its detail with
 * seat prices and stops. The previous-day and next-day links then reload that list, and so does a
 * date picked three days back. find walks a view tree to reach the date dialog's picker and
 * confirm button, which the test does not know by id.
 */
package com.dravevel.android.ui.guide.travelassistant.train;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.Screens.startApi;
import static com.dravevel.android.ui.guide.Flow.open;
import static com.dravevel.android.ui.guide.Flow.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.android.ui.guide.GuideRows;
import com.dravevel.android.ui.guide.Flow;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

/** The train ticket search, the trains of a day and a train's detail. */
@RunWith(RobolectricTestRunner.class)
public class TrainScreensTest {

    @Before
    public void startServer() throws Exception {
        startApi();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /**
     * Depth-first, pre-order search returning the first view that is an instance of type and, when
     * text is non-null, whose text equals it; null text matches any view of the type. With
     * non-null text the type must be a TextView kind, or the cast throws. The loop test re-checks
     * ViewGroup, so a leaf runs no pass, and null comes back when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aSearchListsTheTrainsOneOpensWithItsSeatsAndStopsAndAnotherDayReplacesThem() {
        TrainticketsActivity tickets = Robolectric.setupActivity(TrainticketsActivity.class);
        // The form is filled only once the screen maps 汉口 to a non-empty station code.
        await(() -> !tickets.getStationCode("汉口").isEmpty());
        ((EditText) tickets.findViewById(R.id.edt_fromAdr)).setText("汉口");
        ((EditText) tickets.findViewById(R.id.edt_toAdr)).setText("北京西");
        click(tickets.findViewById(R.id.btn_submit));
        await(() -> shadowOf(tickets).peekNextStartedActivity() != null);
        // The train list is built from what the search screen started.
        TrainSelectTimeActivity trains = open(tickets, TrainSelectTimeActivity.class);
        assertEquals("汉口-北京西", ((TextView) trains.findViewById(R.id.head_title)).getText().toString());
        View list = trains.findViewById(R.id.recyclerView);
        // A single train runs that day: G70, 08:00 from 汉口, 12:38 at 北京西.
        assertEquals(Collections.singletonList("G70  08:00 汉口 → 12:38 北京西"), rows(list));

        click(Flow.settled(list).getChildAt(0));
        TrainDetailActivity detail = open(trains, TrainDetailActivity.class);
        assertEquals("G70", ((TextView) detail.findViewById(R.id.txt_code)).getText().toString());
        // Seat prices are read at once, while the stop list is awaited because it fills in later.
        assertEquals(Arrays.asList("二等座  ¥520.5", "一等座  ¥829.5", "商务座  ¥1624.0"),
                GuideRows.names(detail.findViewById(R.id.recyclerView_price)));
        View stops = detail.findViewById(R.id.recyclerView);
        await(() -> GuideRows.names(stops).size() == 3);
        assertEquals(Arrays.asList("1  汉口", "2  郑州东", "3  北京西"), GuideRows.names(stops));

        // The day before has no trains; the day after that brings back the original day and its
        // one train.
        click(trains.findViewById(R.id.txt_before));
        await(() -> rows(list).isEmpty());
        click(trains.findViewById(R.id.txt_next));
        await(() -> rows(list).size() == 1);

        // The time label opens a date dialog; its picker is set three days back and 确定 is clicked.
        click(trains.findViewById(R.id.txt_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Calendar.add moves across month and year bounds, so the expected label is always derived
        // from the same instance.
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DATE, -3);
        View content = dialog.getWindow().getDecorView();
        find(content, DatePicker.class, null).updateDate(past.get(Calendar.YEAR), past.get(Calendar.MONTH), past.get(Calendar.DAY_OF_MONTH));
        click(find(content, Button.class, "确定"));
        // Calendar.MONTH counts from zero, hence the +1 before 月 in the label.
        assertTrue(((TextView) trains.findViewById(R.id.txt_time)).getText().toString()
                .startsWith((past.get(Calendar.MONTH) + 1) + "月" + past.get(Calendar.DAY_OF_MONTH) + "日"));
        await(() -> rows(list).isEmpty());
    }
}
