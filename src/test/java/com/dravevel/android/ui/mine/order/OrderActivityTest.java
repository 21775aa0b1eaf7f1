/*
 * Drives the order screen through Robolectric against the local API server. The activity opens on
 * status page 3, then the all-status tab, the type filter and the completed and unpaid tabs are
 * clicked. After each step the page helper waits for the current pager page's list to settle and
 * checks its order names in order. The test ends by cancelling the single unpaid order and
 * expecting that page to empty, and stopServer stops the server after every test.
 */
package com.dravevel.android.ui.mine.order;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.Screens.startApi;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.android.adapter.OrderPagerAdapter;
import com.dravevel.android.ui.mine.Member;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Orders by status, the order pages, their filter and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    /**
     * Set by the test before page is called; page reads its pager, so it must not be null by then.
     */
    private OrderActivity orders;

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** The current page's list once it shows count orders, with their names. */
    private ListView page(int count, String names) {
        ViewPager pager = orders.findViewById(R.id.viewpager_order);
        // The list lives in the fragment the pager adapter holds for the current item, so after a
        // tab click this follows the newly selected page rather than an earlier one.
        ListView list = ((OrderPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView()
                .findViewById(R.id.record_list);
        // Waits rather than asserts because the list fills from a request that finishes later;
        // with count 0 it returns once the list is empty.
        await(() -> list.getAdapter().getCount() == count);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each name gets a trailing semicolon, so two orders give "A;B;" and zero orders give
            // the empty string, which is what the final check expects.
            shown.append(((JSONObject) list.getAdapter().getItem(i)).optString("name")).append(';');
        }
        assertEquals(names, shown.toString());
        return list;
    }

    @Test
    public void theStatusPagesAndAFilterShowTheirOrdersAndAnUnpaidOneIsCancelled() throws Exception {
        startApi();
        Member.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", 3);
        orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        page(1, "武汉一日游;");
        click(orders.findViewById(R.id.rbtn_order_all));
        page(4, "武汉江城大酒店 大床房;黄鹤楼门票;武汉一日游;恩施大峡谷门票;");

        click(orders.findViewById(R.id.title_order));
        // Child 1 of the type radio group is the filter the title check below names; child 0,
        // clicked later, goes back to the first type before the unpaid tab is chosen.
        click(((ViewGroup) orders.findViewById(R.id.rg_order_type)).getChildAt(1));
        assertEquals("景区门票", ((TextView) orders.findViewById(R.id.title_order)).getText().toString());
        page(2, "黄鹤楼门票;恩施大峡谷门票;");
        click(orders.findViewById(R.id.rbtn_order_complete));
        page(1, "恩施大峡谷门票;");

        click(orders.findViewById(R.id.title_order));
        click(((ViewGroup) orders.findViewById(R.id.rg_order_type)).getChildAt(0));
        click(orders.findViewById(R.id.rbtn_order_no_pay));
        ListView unpaid = page(1, "武汉江城大酒店 大床房;");
        // Inflates a fresh row for position 0 and clicks its action button; the emptied page that
        // follows shows the order was cancelled.
        click(unpaid.getAdapter().getView(0, null, unpaid).findViewById(R.id.item_record_action));
        page(0, "");
    }
}
