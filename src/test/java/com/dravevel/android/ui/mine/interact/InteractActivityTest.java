/*
 * Covers the member's interactions screen and the saved-items screen it leads to. The test waits
 * for the saved count to appear in the label. It then opens the saved items from the intent the
 * screen started, filters them by a kind tab, and removes the one row that is left through its
 * action button.
 */
package com.dravevel.android.ui.mine.interact;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.Screens.startApi;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.android.ui.mine.Member;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The member's interactions: counts, saved items by kind and their removal. */
@RunWith(RobolectricTestRunner.class)
public class InteractActivityTest {

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void savedItemsAreFilteredByKindAndRemoved() throws Exception {
        startApi();
        Member.logIn();
        InteractActivity interact = Robolectric.setupActivity(InteractActivity.class);
        TextView saved = interact.findViewById(R.id.interact_save);
        // The count is part of the label text and is filled in only after the server has replied,
        // so the test waits on the whole string.
        await(() -> "我的收藏（2）".equals(saved.getText().toString()));
        click(saved);
        EnshrineActivity enshrine = Robolectric.buildActivity(EnshrineActivity.class,
                shadowOf(interact).getNextStartedActivity()).setup().get();
        ListView list = enshrine.findViewById(R.id.record_list);
        ViewGroup kinds = enshrine.findViewById(R.id.record_kinds);
        // The list and the kind tabs load separately, so the test waits for both: two saved items
        // and four tabs.
        await(() -> list.getAdapter().getCount() == 2 && kinds.getChildCount() == 4);
        // Tab 2 keeps only the hotel, which is then read back from the adapter's `JSONObject` by
        // its title.
        click(kinds.getChildAt(2));
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("武汉江城大酒店", ((JSONObject) list.getAdapter().getItem(0)).optString("title"));
        // The row view is built straight from the adapter, and its action button is clicked,
        // removing the item so the list becomes empty.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.item_record_action));
        await(() -> list.getAdapter().getCount() == 0);
    }
}
