/*
 * Shows four tabs of local content, each backed by one LocalsaidListFragment whose "type" argument
 * picks what it lists. onCreate builds or recovers the fragments, hands them to the pager adapter
 * and links the tab strip to the pager. The page listener then makes the selected fragment run
 * fristRequest, starting with page 0.
 */
package com.dravevel.android.ui.guide.local;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.fragment.guide.local.LocalsaidListFragment;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalsaidListActivity extends BaseActivity {

    @Bind(R.id.headView)
    HeadView headView;
    @Bind(R.id.tab_title)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles, parallel to args: entry i of each belongs to the same tab, so the two lists must
     * keep the same length.
     */
    private List<String> listTitle = Arrays.asList("景区", "酒店", "美食", "游记攻略");
    /**
     * Value stored under "type" in the fragment created for the tab at the same index.
     */
    private List<String> args = Arrays.asList("sourceType_1", "sourceType_2", "sourceType_8", "travel_notes");
    /**
     * Filled once in onCreate; the adapter hands out these instances, so index i must stay tab i.
     * After a recreation they are the fragments the manager restored, which the pager reuses.
     */
    private List<LocalsaidListFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_localsaid_list);
        ButterKnife.bind(this);

        headView.setTitle("本地人说");


        //动态的创建几个fragment
        for (int i = 0; i < listTitle.size(); i++) {
            // FragmentPagerAdapter's tag for page i
            LocalsaidListFragment fragment = (LocalsaidListFragment) getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
            // Only a fragment the manager does not already hold gets fresh arguments; a restored
            // one keeps the bundle it was saved with.
            if (fragment == null) {
                Bundle bundle = new Bundle();
                bundle.putString("type", args.get(i));
                fragment = new LocalsaidListFragment();
                fragment.setArguments(bundle);
            }
            fragments.add(fragment);
        }

        //初始化viewPager
        viewPager.setAdapter(new viewAdapter(getSupportFragmentManager(), listTitle));

        tabLayout.setupWithViewPager(viewPager);

        //设置一下缓存
        viewPager.setOffscreenPageLimit(4);

        viewPager.addOnPageChangeListener(listener);

        // ViewPager does not report its first page as selected when the adapter is set, so page 0
        // is triggered by hand.
        listener.onPageSelected(0);

    }

    public class viewAdapter extends FragmentPagerAdapter {

        private List<String> list;

        public viewAdapter(FragmentManager fm, List<String> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance instead of creating one; FragmentPagerAdapter calls
            // this only when no fragment with its tag is attached.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position);
        }
    }


    public ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Runs on every selection, so returning to a tab calls fristRequest again on the same
            // fragment.
            LocalsaidListFragment fragment = fragments.get(position);
            fragment.fristRequest();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
