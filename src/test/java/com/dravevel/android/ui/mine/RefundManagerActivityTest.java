/*
 * Tests paging, retry after a failure, refresh and the empty state of the refund list.
 * `elevenMore` grows the seed data to thirteen refunds. The test then loads the first page of ten,
 * fails a request for the next page by stopping the server, and restarts the server to get the
 * remaining three. It finally refreshes back to one page, and then refreshes against an empty
 * table to reach the empty view.
 */
package com.dravevel.android.ui.mine;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.startApi;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.ViewAnimator;

import com.dravevel.Screens;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The refund list, ten a page. */
@RunWith(RobolectricTestRunner.class)
public class RefundManagerActivityTest {

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** The seed's two refunds and eleven more of the member's. */
    private static void elevenMore(JsonObject db) {
        JsonArray refunds = db.getAsJsonArray("refunds");
        for (int i = 10; i < 21; i++) {
            JsonObject refund = refunds.get(0).deepCopy().getAsJsonObject();
            refund.addProperty("createTime", "2023-01-" + i + " 09:00:00");
            refunds.add(refund);
        }
    }

    @Test
    public void moreAppendsTheNextPageAndRefreshStartsAgain() throws Exception {
        startApi(RefundManagerActivityTest::elevenMore);
        Member.logIn();

        RefundManagerActivity refund = Robolectric.setupActivity(RefundManagerActivity.class);
        ListView list = ((PullDownView) refund.findViewById(R.id.pull_refund_list)).getListView();
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        // The count comes from the adapter wrapped inside `HeaderViewListAdapter`, so header and
        // footer views are not counted.
        await(() -> rows.getWrappedAdapter().getCount() == 10);
        // With the server stopped, scrolling to the end makes the second-page request fail. The
        // loading dialog must close even so, and the rows already loaded stay at ten.
        ApiServer.stop();
        Screens.scrollToEnd(list);
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        await(() -> !loading.isShowing());
        // the server is back: the list's end asks for the second page again
        startApi(RefundManagerActivityTest::elevenMore);
        Member.logIn();
        Screens.scrollToEnd(list);
        // The second page adds the remaining three of thirteen rows. A refresh then starts over at
        // page one, which brings the count back to ten.
        await(() -> rows.getWrappedAdapter().getCount() == 13);
        refund.onRefresh();
        await(() -> rows.getWrappedAdapter().getCount() == 10);

        // every refund has gone: a refresh shows none
        ApiServer.stop();
        // This seed replaces the refunds array with an empty one, so the refresh returns no rows.
        startApi(db -> db.add("refunds", new JsonArray()));
        Member.logIn();
        refund.onRefresh();
        ViewAnimator shown = refund.findViewById(R.id.animator_refund);
        // Child 1 of the animator is shown when the list is empty. The list then holds only its
        // header and footer views, which the assertion checks by adding them up.
        await(() -> shown.getDisplayedChild() == 1);
        assertEquals(list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getCount());
    }
}
