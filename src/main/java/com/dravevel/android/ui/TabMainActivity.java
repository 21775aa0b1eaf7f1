/*
 * Builds the tab list for the configured site and registers one tab per activity class, with tags
 * "tab0", "tab1" and so on. It maps each radio button check to a tab index. The public static
 * tabHost and tabRbtnDestination are set in onCreate and stay null until this activity has been
 * created. onCreate also starts one location request, whose success stops locating, and loads the
 * site data; onDestroy stops locating as well.
 */
package com.dravevel.android.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.dravevel.android.Config;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.helps_gdmap.CompleteFuncData;
import com.dravevel.android.helps_gdmap.HelpMaps;
import com.dravevel.android.ui.destination.TabDestinationActivity;
import com.dravevel.android.ui.found.TabFoundActivity;
import com.dravevel.android.ui.index.TabIndexActivity;
import com.dravevel.android.ui.mine.TabMineActivity;
import com.dravevel.android.ui.product.TabProductActivity;
import com.dravevel.common.hubei.R;
import com.dravevel.xian.IndexFoundXianActivity;
import com.dravevel.xian.IndexHelpHandActivity;
import com.dravevel.xian.IndexMineActivity;
import com.dravevel.xian.IndexXiAnActivity;

/**
 * The app's main screen: a TabHost whose tabs are whole activities, switched by the bottom bar.
 * The Xi'an site has four tabs (home, helping hand, found, mine), other sites five (home,
 * destination, product, found, mine). Starts the location fix and loads the site's regions and
 * hot sceneries.
 */
public class TabMainActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener {

    /** Tab 1 is the destination tab (the helping hand on the Xi'an site). */
    public static TabHost tabHost;

    /**
     * The destination button, relabelled 周边 on the Xi'an site.
     */
    public static RadioButton tabRbtnDestination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_main);
        tabHost = getTabHost();
        tabRbtnDestination = (RadioButton) findViewById(R.id.tab_rbtn_destination);
        Class<?>[] tabs;
        // The Xi'an site gets four tab classes and hides the product button. onCheckedChanged
        // counts only visible buttons, so the four remaining buttons still line up with the four
        // tabs.
        if ("xazxwApp".equals(Config.SITECODE)) {
            tabs = new Class<?>[]{IndexXiAnActivity.class, IndexHelpHandActivity.class,
                    IndexFoundXianActivity.class, IndexMineActivity.class};
            tabRbtnDestination.setText("周边");
            findViewById(R.id.tab_rbtn_product).setVisibility(View.GONE);
        } else {
            tabs = new Class<?>[]{TabIndexActivity.class, TabDestinationActivity.class,
                    TabProductActivity.class, TabFoundActivity.class, TabMineActivity.class};
        }
        // Tab i hosts tabs[i], so the order of this array must match the order of the visible
        // radio buttons.
        for (int i = 0; i < tabs.length; i++) {
            tabHost.addTab(tabHost.newTabSpec("tab" + i).setIndicator("tab" + i)
                    .setContent(new Intent(this, tabs[i])));
        }
        ((RadioGroup) findViewById(R.id.tab_rg_menu)).setOnCheckedChangeListener(this);
        // One fix at start-up: HelpMaps saves it for the screens, then locating stops.
        HelpMaps.setlntlat("", new CompleteFuncData() {
            @Override
            public void success(String result) {
                HelpMaps.setondestorylocation();
            }
        });
        IApplication.getAppContext().loadSiteData();
    }

    /** Shows the tab of the checked button, counting only the visible buttons. */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index is the number of visible buttons before the checked one. Example: with five
        // buttons where the third is gone, checking the fourth counts the first two (tab 2) and
        // skips the gone one, so tab 2 is shown.
        int tab = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View button = group.getChildAt(i);
            if (button.getId() == checkedId) {
                // If checkedId matches no child, the loop runs to the end and tab becomes the
                // count of all visible buttons, one past the last tab index.
                break;
            }
            if (button.getVisibility() == View.VISIBLE) {
                tab++;
            }
        }
        tabHost.setCurrentTab(tab);
    }

    @Override
    protected void onDestroy() {
        // Called here as well, because the success callback stops locating only once a fix has
        // arrived.
        HelpMaps.setondestorylocation();
        super.onDestroy();
    }
}
