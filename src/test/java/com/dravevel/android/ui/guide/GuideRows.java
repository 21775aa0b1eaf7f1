package com.dravevel.android.ui.guide;

import static com.dravevel.Screens.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dravevel.Screens;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The rows a guide-section list shows, laid out on a phone-sized screen. */
public final class GuideRows {

    private GuideRows() {
    }

    public static RecyclerView laidOut(View list) {
        // Accepts either the pull-to-refresh wrapper or a bare RecyclerView.
        RecyclerView rv = list instanceof PullToRefreshXRecyclerView
                ? ((PullToRefreshXRecyclerView) list).getRefreshableView() : (RecyclerView) list;
        // Exact specs give the list a fixed size, so the rows laid out do not depend on the screen
        // the test runs with.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The txt_name text of each row. */
    public static List<String> names(View list) {
        RecyclerView rv = laidOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Every child must hold a txt_name view, or the read fails with a
            // NullPointerException.
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    /**
     * Drags the list up with a finger until it pulls past its end, as for the next page, and waits
     * until that load has ended.
     */
    public static void pullUp(View list) {
        PullToRefreshXRecyclerView pull = (PullToRefreshXRecyclerView) list;
        int[] at = new int[2];
        pull.getLocationInWindow(at);
        // Coordinates are in the window, to match dispatch from the root view. The drag runs down
        // the middle, from 90% of the list's height.
        float x = at[0] + pull.getWidth() / 2f, from = at[1] + pull.getHeight() * 0.9f;
        // Up to 20 drags are tried, and the loop stops as soon as a load starts.
        for (int drag = 0; drag < 20 && !pull.isRefreshing(); drag++) {
            long down = SystemClock.uptimeMillis();
            float y = from;
            finger(pull, down, 0, MotionEvent.ACTION_DOWN, x, y);
            for (int step = 1; step <= 10; step++) {
                // Ten steps of 7% each move the finger 70% of the height upward, one step every 50
                // ms.
                y -= pull.getHeight() * 0.07f;
                finger(pull, down, step * 50, MotionEvent.ACTION_MOVE, x, y);
            }
            // held still before it lifts, so the list does not fling
            finger(pull, down, 2000, MotionEvent.ACTION_MOVE, x, y);
            finger(pull, down, 2000, MotionEvent.ACTION_UP, x, y);
        }
        // Fails when 20 drags never started a load, and only then waits for the load to end.
        assertTrue(pull.isRefreshing());
        await(() -> !pull.isRefreshing());
    }

    /**
     * Opens the screen (intent may be null) on a seed with ten copies more of the collection's first
     * row, so that its list of ten a page has a second page, pulls up once while the API stand-in
     * is down and once when it is up again: the rows the list then shows.
     */
    public static List<String> afterAFailedPullUp(Class<? extends Activity> screen, Intent intent, String collection)
            throws IOException {
        // Each copy is a deep copy of row 0 with ids 101 to 110, so editing a copy leaves row 0 as
        // it was. The seed then holds ten more rows than before.
        Consumer<JsonObject> tenMore = db -> {
            JsonArray rows = db.getAsJsonArray(collection);
            for (int i = 1; i <= 10; i++) {
                JsonObject row = rows.get(0).getAsJsonObject().deepCopy();
                row.addProperty("id", 100 + i);
                rows.add(row);
            }
        };
        ApiServer.stop();
        Screens.startApi(tenMore);
        View list = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.recyclerView);
        // The first page holds ten rows, so at least one row is left for a second page.
        await(() -> names(list).size() == 10);
        ApiServer.stop();
        pullUp(list);
        // Brought back with the same seed, so the retried page sees the same data.
        Screens.startApi(tenMore);
        pullUp(list);
        // Every row appears once: for three seeded rows the result is 13, while a lost page gives
        // fewer and a doubled page more.
        return names(list);
    }

    private static void finger(View on, long down, long after, int action, float x, float y) {
        // The event's time is the down time plus the offset, so moves within one drag carry
        // growing times; meta state is 0.
        MotionEvent event = MotionEvent.obtain(down, down + after, action, x, y, 0);
        // Dispatched from the root view, so the event finds its way to the list through the
        // hierarchy, as a real touch does.
        on.getRootView().dispatchTouchEvent(event);
        // The event goes back to the pool once it has been dispatched.
        event.recycle();
        // Runs the work each event posted before the next one is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
