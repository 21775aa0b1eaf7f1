/*
 * Helpers that act on the app as a user would and then drain Robolectric's main looper, so posted
 * work such as click handlers, layout passes and network callbacks has run before the test looks.
 * startApi brings up the stub API server, optionally on an edited seed handed over through a
 * system property. click, scrollToEnd (through touch) and await each idle the looper after acting,
 * and await polls until a condition holds, with a limit.
 */
package com.dravevel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.dravevel.android.Config;
import com.dravevel.stub.server.ApiServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** What a person does on a screen, with the main looper run after it as the device would. */
public final class Screens {

    private Screens() {
    }

    /** Starts the API stand-in on the port Config.BASEURL names. */
    public static void startApi() throws IOException {
        ApiServer.start(URI.create(Config.BASEURL).getPort());
    }

    /** Starts the API stand-in on a copy of seed.json that change has edited. */
    public static void startApi(Consumer<JsonObject> change) throws IOException {
        // Reads the seed.json resource that sits beside ApiServer as UTF-8 and parses it into a
        // mutable tree for change to edit.
        JsonObject db = JsonParser.parseString(new String(ApiServer.class.getResourceAsStream("seed.json").readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(db);
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        Files.write(seed.toPath(), db.toString().getBytes(StandardCharsets.UTF_8));
        // The edited seed's path is published in stub.seed only for the length of start. It is
        // cleared in finally, so a later plain startApi() is not pointed at this temp file.
        System.setProperty("stub.seed", seed.getPath());
        try {
            startApi();
        } finally {
            System.clearProperty("stub.seed");
        }
    }

    /** Taps the view; ButterKnife's click debouncing lets the next tap through once the looper has run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the list up with a finger, slowly and stopping before it lifts, until its last row shows (once at least). */
    public static void scrollToEnd(AbsListView list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The horizontal centre of the list in window coordinates; events go to the root view, so
        // they must be in window coordinates.
        float x = at[0] + list.getWidth() / 2f;
        // a finger puts the window in touch mode, as the host's input stage does: a list that holds
        // a selection out of touch mode lays it out where it was after each drag
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callInstanceMethod(list, "getViewRootImpl"), "ensureTouchMode",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // Runs at least one drag and at most 20, and stops once the last item is visible. For
        // example, a list that already shows all its rows still gets one drag.
        for (int drag = 0; drag == 0 || drag < 20 && list.getLastVisiblePosition() < list.getCount() - 1; drag++) {
            float y = at[1] + list.getHeight() * 0.9f;
            long start = SystemClock.uptimeMillis();
            touch(list, start, start, MotionEvent.ACTION_DOWN, x, y);
            // Ten moves, 50 ms apart and each 7% of the height further up, carry the finger from
            // 90% to 20% of the list's height (0.9h − 10 × 0.07h = 0.2h).
            for (int step = 1; step <= 10; step++) {
                touch(list, start, start + step * 50, MotionEvent.ACTION_MOVE, x, y - step * list.getHeight() * 0.07f);
            }
            y -= list.getHeight() * 0.7f;
            // This repeats the end point at 2000 ms, long after the last move at 500 ms, so the
            // finger rests before it lifts and the list sees almost no velocity to fling with.
            touch(list, start, start + 2000, MotionEvent.ACTION_MOVE, x, y);
            touch(list, start, start + 2000, MotionEvent.ACTION_UP, x, y);
        }
    }

    private static void touch(View on, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        // Dispatching through the root view routes the event by its coordinates, as the window
        // does. recycle returns the event to the pool once it has been dispatched.
        on.getRootView().dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, as background requests post their results there. */
    public static void await(BooleanSupplier done) {
        // The deadline is 10 seconds of real time, because background requests run in real time
        // and not on the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads time to finish and post their results
                // before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
