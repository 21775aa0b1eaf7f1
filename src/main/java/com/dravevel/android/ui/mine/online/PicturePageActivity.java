/*
 * Shows the pictures listed in the "imgList" extra in a swipeable pager, with a "page/total"
 * label. The pager adapter builds one ImageView per page and loads its picture through
 * glideManager, and a page listener keeps the label in step as the user swipes. The extra must be
 * present, because getCount reads its size.
 */
package com.dravevel.android.ui.mine.online;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.common.hubei.R;

import java.util.ArrayList;

/**
 * The pictures of "imgList" page by page, starting at "position", with the page number.
 */
public class PicturePageActivity extends BaseActivity {

    private ArrayList<String> imgList;
    private TextView index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_page);
        imgList = getIntent().getStringArrayListExtra("imgList");
        index = findViewById(R.id.picture_index);
        ViewPager pager = findViewById(R.id.picture_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // The same default picture shows while the picture loads and when loading fails.
                glideManager.load(imgList.get(position)).placeholder(R.mipmap.banner_default)
                        .error(R.mipmap.banner_default).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pairs with the addView above, so pages the pager drops also leave the container.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The explicit showIndex covers the start, where the pager may report no page change, for
        // example when position is 0 and already current.
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        showIndex(position);
    }

    private void showIndex(int position) {
        // Positions are 0-based, so position 2 of five pictures reads "3/5".
        index.setText((position + 1) + "/" + imgList.size());
    }
}
