package com.dravevel.android.ui.mine;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.startApi;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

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

/** M7 the refund list, ten a page. */
@RunWith(RobolectricTestRunner.class)
public class RefundManagerActivityTest {

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void moreAppendsTheNextPageAndRefreshStartsAgain() throws Exception {
        // the seed's two refunds and eleven more of the member's
        startApi(db -> {
            JsonArray refunds = db.getAsJsonArray("refunds");
            for (int i = 10; i < 21; i++) {
                JsonObject refund = refunds.get(0).deepCopy().getAsJsonObject();
                refund.addProperty("createTime", "2023-01-" + i + " 09:00:00");
                refunds.add(refund);
            }
        });
        Member.logIn();

        RefundManagerActivity refund = Robolectric.setupActivity(RefundManagerActivity.class);
        ListView list = ((PullDownView) refund.findViewById(R.id.pull_refund_list)).getListView();
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        await(() -> rows.getWrappedAdapter().getCount() == 10);
        Screens.scrollToEnd(list);
        await(() -> rows.getWrappedAdapter().getCount() == 13);
        refund.onRefresh();
        await(() -> rows.getWrappedAdapter().getCount() == 10);
    }
}
