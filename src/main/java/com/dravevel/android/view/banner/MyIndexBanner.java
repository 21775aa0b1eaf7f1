/*
 * Builds its whole layout in code: a ViewPager filling the frame and a bottom bar holding a title
 * and a row of dots. With more than one image the pager gets count + 2 pages: the real images sit
 * between a copy of the last image at page 0 and a copy of the first at page count + 1.
 * toRealIndex maps pages back to images, and the page listener jumps off a copy once it settles. A
 * main-thread Handler runs autoPlay, which reposts itself; setImages, setDelayTime, touches and
 * attach or detach all cancel or restart it through restartAutoPlay.
 */
package com.dravevel.android.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel of the home and tab pages. It pages through the images in a loop, advancing by
 * itself every delay time (paused while touched), and shows dots and optionally a title at the
 * bottom. Images load through the OnLoadImageListener if one was given, otherwise with Glide.
 * Clicks report the 1-based image position.
 */
public class MyIndexBanner extends FrameLayout {

    /** No indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Dots. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Title on a dark band over the image, dots beside it. */
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;

    /**
     * Only applyStyle reads these, by comparing them with indicatorGravity; any other value
     * centers the bar's content.
     */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private final ViewPager pager;
    private final LinearLayout bottomBar;
    private final TextView titleView;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Elements as given to setImages. Loop copies and autoplay exist only when there are more than
     * one.
     */
    private final List<Object> images = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();
    private String[] titles;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorGravity = CENTER;
    private int delayTime = 2000;
    private OnBannerClickListener bannerClickListener;
    private OnLoadImageListener loadImageListener;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                int current = pager.getCurrentItem();
                // Example with 3 images, so pages run 0 to 4: from page 3 the runnable animates to
                // page 4, the copy of the first image, and the idle handler swaps it for page 1.
                // If autoplay fires while page 4 is still showing, it first jumps to page 1 and
                // then animates to page 2.
                if (current >= count + 1) {
                    // The copy of the first image is still showing: continue from the real one.
                    current = 1;
                    pager.setCurrentItem(current, false);
                }
                pager.setCurrentItem(current + 1);
                // The runnable reposts itself only while more than one image exists; with one or
                // none it is not posted again.
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public MyIndexBanner(Context context) {
        this(context, null);
    }

    public MyIndexBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int pad = dp(8);
        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bottomBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Copy pages map to the image they show, so the dots are already right before the
                // jump away from the copy.
                showSelected(toRealIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // With a loop the first and last pages are copies of the last and first image;
                // once one of them settles, jump to the real page without animation.
                int count = images.size();
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
                    int current = pager.getCurrentItem();
                    // With 3 images, settling on page 0 jumps to page 3, and settling on page 4
                    // jumps to page 1.
                    if (current == 0) {
                        pager.setCurrentItem(count, false);
                    } else if (current == count + 1) {
                        pager.setCurrentItem(1, false);
                    }
                }
            }
        });
        applyStyle();
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        applyStyle();
    }

    /**
     * Where the dots sit when no title is shown: LEFT (5), CENTER (6) or RIGHT (7).
     */
    public void setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        applyStyle();
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        restartAutoPlay();
    }

    /**
     * One title per image, in image order; missing or null titles show nothing.
     */
    public void setBannerTitle(String[] titles) {
        this.titles = titles;
        // Refreshes the title for the image now showing, so titles may be set before or after the
        // images.
        showSelected(toRealIndex(pager.getCurrentItem()));
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.bannerClickListener = listener;
    }

    public void setImages(List<?> imageUrls, OnLoadImageListener listener) {
        // The loader must be stored before setImages runs, because each page loads its image as it
        // is built.
        this.loadImageListener = listener;
        setImages(imageUrls);
    }

    /**
     * Replaces the pages with one per element (a URL or anything the loader accepts) and starts
     * from the first image.
     */
    public void setImages(List<?> imageUrls) {
        // Pending autoplay is cancelled first; restartAutoPlay at the end posts it again with a
        // full delay, or not at all for fewer than two images.
        handler.removeCallbacks(autoPlay);
        images.clear();
        images.addAll(imageUrls);
        int count = images.size();

        List<ImageView> pageViews = new ArrayList<>();
        int pages = count > 1 ? count + 2 : count;
        for (int i = 0; i < pages; i++) {
            // Copy pages get the index of the image they repeat, so a tap on a copy reports the
            // same position: with 3 images, page 0 reports 3 and page 4 reports 1.
            final int realIndex = count > 1 ? toRealIndex(i) : i;
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerClickListener != null) {
                        bannerClickListener.OnBannerClick(realIndex + 1);
                    }
                }
            });
            loadImage(view, images.get(realIndex));
            pageViews.add(view);
        }

        indicator.removeAllViews();
        dots.clear();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicator.addView(dot, params);
            dots.add(dot);
        }

        pager.setAdapter(new BannerPagerAdapter(pageViews));
        // The pager starts on page 1, the first real image, when the loop is on, and otherwise on
        // page 0.
        pager.setCurrentItem(count > 1 ? 1 : 0, false);
        showSelected(0);
        restartAutoPlay();
    }

    private void loadImage(ImageView view, Object url) {
        if (loadImageListener != null) {
            loadImageListener.OnLoadImage(view, url);
        } else {
            Glide.with(getContext()).load(url).into(view);
        }
    }

    /**
     * Maps a pager page to the image index; with a loop page 0 shows the last image and page
     * count + 1 the first.
     */
    private int toRealIndex(int page) {
        int count = images.size();
        if (count <= 1) {
            return 0;
        }
        // Java's % keeps the sign of the dividend, so count is added before the second %. With 3
        // images, page 0 gives (-1 % 3 + 3) % 3 = 2 and page 4 gives (3 % 3 + 3) % 3 = 0.
        return ((page - 1) % count + count) % count;
    }

    private void showSelected(int index) {
        for (int i = 0; i < dots.size(); i++) {
            // Each dot gets a fresh oval drawable: white for the selected image and the dimmer
            // color for the rest.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == index ? Color.WHITE : 0x80FFFFFF);
            dots.get(i).setBackground(shape);
        }
        // A null array, an index past its end or a null entry all show an empty title.
        String title = titles != null && index < titles.length ? titles[index] : null;
        titleView.setText(title == null ? "" : title);
    }

    private void applyStyle() {
        boolean showTitle = bannerStyle == CIRCLE_INDICATOR_TITLE_INSIDE;
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        indicator.setVisibility(bannerStyle == NOT_INDICATOR ? View.GONE : View.VISIBLE);
        bottomBar.setBackgroundColor(showTitle ? 0x66000000 : Color.TRANSPARENT);
        // The gravity is set on the whole bottom bar. While the title is visible its weight makes
        // it take all free width, so the gravity moves the dots only when the title is gone.
        int horizontal = indicatorGravity == LEFT ? Gravity.LEFT
                : indicatorGravity == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        bottomBar.setGravity(horizontal | Gravity.CENTER_VERTICAL);
    }

    private void restartAutoPlay() {
        handler.removeCallbacks(autoPlay);
        if (images.size() > 1) {
            handler.postDelayed(autoPlay, delayTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A touch pauses autoplay from the first down; lifting or cancelling restarts it with a
        // full delay, not the time that was left.
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(autoPlay);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Autoplay resumes when the view returns to a window and is cancelled on detach, so the
        // main-thread handler does not keep paging a banner that is off screen.
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.0, dp(8) is 16, and at 1.5 it is 12.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Serves the prebuilt image views. instantiateItem returns the view itself as the page key, so
     * isViewFromObject compares identity. destroyItem only detaches the view, so the same view is
     * added again when its page comes back.
     */
    private static class BannerPagerAdapter extends PagerAdapter {

        private final List<ImageView> pageViews;

        BannerPagerAdapter(List<ImageView> pageViews) {
            this.pageViews = pageViews;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = pageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
