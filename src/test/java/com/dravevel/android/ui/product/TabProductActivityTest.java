/*
 * Opens the product tab through TabRoot with the Launch shadows installed, against the local API
 * server started before each test and stopped after it. The first test waits for the scenic list,
 * the featured route and the banner to load, then checks their contents, the two-page module pager
 * and the intents each section starts. The second test restarts the server with the first route's
 * pictures removed and checks that the route still opens with the same link.
 */
package com.dravevel.android.ui.product;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.android.ui.TabRoot.column;
import static com.dravevel.android.ui.TabRoot.row;
import static com.dravevel.android.ui.TabRoot.started;
import static com.dravevel.android.ui.TabRoot.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.dravevel.Screens;
import com.dravevel.android.ui.Launch;
import com.dravevel.android.ui.TabRoot;
import com.dravevel.android.ui.index.LineActivity;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The product tab's modules, advert banner, featured route and scenic list. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {Launch.Host.class, Launch.Spec.class, Launch.Tabs.class, Launch.Activities.class})
public class TabProductActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.startApi();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void productTabShowsItsSectionsAndOpensThem() {
        TabProductActivity product = TabRoot.open(R.id.tab_rbtn_product);
        ListView scenic = product.findViewById(R.id.tab_product_list);
        // One wait covers all three sections because they load independently; the server's data
        // gives five scenic rows.
        await(() -> scenic.getAdapter().getCount() == 5 && product.findViewById(R.id.tab_product_rl_rout).isShown()
                && product.findViewById(R.id.tab_product_banner).isShown());
        assertEquals("黄鹤楼", column(scenic, R.id.item_scenic_name).get(0));
        assertEquals("武汉一日游：黄鹤楼+户部巷+长江大桥", text(product, R.id.tab_product_address));
        assertEquals("￥99.00", text(product, R.id.tab_product_price));

        // six modules: four on the first page, two on the second
        ViewPager modules = product.findViewById(R.id.tab_index_module);
        assertEquals(2, modules.getAdapter().getCount());
        assertEquals(View.VISIBLE, product.findViewById(R.id.iv_two).getVisibility());
        // instantiateItem returns the first page's grid, so its module names can be read without
        // swiping.
        GridView first = (GridView) modules.getAdapter().instantiateItem(modules, 0);
        assertEquals(Arrays.asList("景区", "酒店", "线路", "美食"), column(first, R.id.index_item_gd_name));
        // Index 2 is the third module, 线路, which must start the line list with the module name as
        // its title.
        TabRoot.module(first, 2);
        Intent lines = started(product);
        assertEquals(LineActivity.class.getName(), lines.getComponent().getClassName());
        assertEquals("线路", lines.getStringExtra("title"));

        click(product.findViewById(R.id.tab_product_rl_rout));
        // The route link carries the first line's id and the Android platform flag.
        assertTrue(started(product).getStringExtra("htmlUrl").endsWith("travelLine-detail.html?id=1&platform=Android"));
        click(row(scenic, 0).findViewById(R.id.item_scenic_ll));
        // The scenic link carries both the id and the resource code of the first scenic row.
        assertTrue(started(product).getStringExtra("htmlUrl").endsWith("scenic-detail.html?id=1&resourcecode=SC001&platform=Android"));
    }

    @Test
    public void aFeaturedRouteWithoutPicturesOpens() throws Exception {
        ApiServer.stop();
        // Removing productImages from the first line in the server's data gives a route without
        // pictures.
        Screens.startApi(db -> db.getAsJsonArray("lines").get(0).getAsJsonObject().remove("productImages"));
        TabProductActivity product = TabRoot.open(R.id.tab_rbtn_product);
        await(() -> product.findViewById(R.id.tab_product_rl_rout).isShown());
        click(product.findViewById(R.id.tab_product_rl_rout));
        assertTrue(started(product).getStringExtra("htmlUrl").endsWith("travelLine-detail.html?id=1&platform=Android"));
    }
}
