/*
 * Helpers that move between screens the way Android would and read the rows a RecyclerView shows.
 * open() takes the next intent a screen started and builds the named screen from it. giveBack()
 * delivers a finished screen's result to the screen that started it for that result. settled()
 * runs the main looper for a second so row animations end, then lays the list out through
 * GuideRows, and rows() reads a text from each row that is left.
 */
package com.dravevel.android.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravevel.common.hubei.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Going from screen to screen as Android would, and the rows a list shows. */
public final class Flow {

    private Flow() {
    }

    /** Starts the screen the other one asked for. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        // The intent is taken and checked against the expected class before anything is built, so
        // a wrong screen fails here and not later.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from that intent so it gets its extras; setup() takes it through
        // create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result of a screen started for a result back to the one that started it. */
    public static void giveBack(Activity from, Activity to) {
        // The record of the start-for-result supplies the original intent and its request code, so
        // the result reaches the right handler.
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // The result code and data are read from the finished screen, so it must have set its
        // result before this call.
        shadowOf(from).receiveResult(started.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    /** The list laid out once its item animations (a changed row's old view fading out) have ended. */
    public static RecyclerView settled(View list) {
        // Advances the main looper's clock by one second and runs whatever falls due, which lets
        // the item animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return GuideRows.laidOut(list);
    }

    public static View row(Activity screen, int position) {
        // Child positions follow the laid-out rows, and a header counts as a child.
        return settled(screen.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    /** The txt_name (or else txt_content) text of each row; headers and footers have neither. */
    public static List<String> rows(View list) {
        RecyclerView rv = settled(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.txt_name);
            // A row lacking txt_name falls back to txt_content. A row with neither, such as a
            // header or footer, is skipped.
            TextView text = name != null ? name : (TextView) rv.getChildAt(i).findViewById(R.id.txt_content);
            if (text != null) {
                rows.add(text.getText().toString());
            }
        }
        return rows;
    }
}
