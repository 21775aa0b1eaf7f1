/*
 * The constructor builds a ListView with a header whose text height follows the pull and a footer
 * holding the load-more text, then adds it as the only child. A downward drag at the top of the
 * list is claimed in onInterceptTouchEvent, and onTouchEvent turns the drag distance into header
 * height; on release it either starts a refresh or collapses the header. The refreshing and
 * loadingMore flags block repeat callbacks until the owner calls RefreshComplete or notifyDidMore.
 * The owner fills the list through getListView.
 */
package com.dravevel.android.view.PullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-down refresh and a "load more" footer. The list always has one header row
 * (the refresh indicator) at position 0, so item i of the adapter is list position i + 1.
 * Pulling down past the threshold at the top calls onRefresh until RefreshComplete; reaching the
 * shown footer (or tapping it) calls onMore until notifyDidMore.
 */
public class PullDownView extends LinearLayout {

    /**
     * Header labels: the pull text below the threshold, the release text once the header reaches
     * refreshHeight, and the refreshing text during a refresh.
     */
    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "松开刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";
    private static final String TEXT_MORE = "加载更多";
    private static final String TEXT_LOADING = "正在加载...";

    private ListView listView;
    private TextView headerText;
    private TextView footerText;
    private OnPullDownListener listener;

    /**
     * 50dp in pixels. It is the height at which a release triggers a refresh, the header height
     * while refreshing, and the footer's fixed height.
     */
    private final int refreshHeight;
    /**
     * A downward move must go past this distance before it counts as a pull.
     */
    private final int touchSlop;
    private boolean headerEnabled = true;
    /**
     * loadMore fires only while this is true.
     */
    private boolean footerShown = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * True from the moment a drag is taken as a pull until up or cancel.
     */
    private boolean pulling;
    /**
     * Y of the last down event; pull distances are measured from it.
     */
    private float downY;

    public PullDownView(Context context) {
        this(context, null);
    }

    public PullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        FrameLayout header = new FrameLayout(context);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setText(TEXT_PULL);
        // The header text starts at height 0, so the header row is invisible until pulled.
        header.addView(headerText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        FrameLayout footer = new FrameLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setText(TEXT_MORE);
        footerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        footer.addView(footerText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight));

        listView = new ListView(context);
        // Header and footer are added as non-selectable, so the list does not treat them as item
        // clicks.
        listView.addHeaderView(header, null, false);
        listView.addFooterView(footer, null, false);
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the header and footer, so count - 1 is the footer row: with 10
                // items the count is 12 and the footer is position 11. Loading starts when
                // scrolling stops with it in view.
                if (scrollState == SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ListView getListView() {
        return listView;
    }

    public void setOnPullDownListener(OnPullDownListener listener) {
        this.listener = listener;
    }

    /**
     * Ends a refresh: the indicator row closes again.
     */
    public void RefreshComplete() {
        refreshing = false;
        headerText.setText(TEXT_PULL);
        // Collapses the header back to zero height.
        setHeaderHeight(0);
    }

    /**
     * Ends a load-more: the footer can start the next one.
     */
    public void notifyDidMore() {
        loadingMore = false;
        footerText.setText(TEXT_MORE);
    }

    public void setHideFooter() {
        footerShown = false;
        // Hiding also stops loadMore through footerShown, both from scrolling and from taps.
        footerText.setVisibility(View.GONE);
    }

    public void setShowFooter() {
        footerShown = true;
        footerText.setVisibility(View.VISIBLE);
    }

    public void setFooterShown(boolean shown) {
        if (shown) {
            setShowFooter();
        } else {
            setHideFooter();
        }
    }

    /**
     * Turns pull-down refresh off; the (empty) header row stays at position 0.
     */
    public void setHideHeader() {
        headerEnabled = false;
        // The header row stays, and canPull now fails, so drags go to the list.
        setHeaderHeight(0);
    }

    private void loadMore() {
        // Each load must be ended with notifyDidMore before another can start; nothing happens
        // without a listener.
        if (!footerShown || loadingMore || listener == null) {
            return;
        }
        loadingMore = true;
        footerText.setText(TEXT_LOADING);
        listener.onMore();
    }

    private void startRefresh() {
        refreshing = true;
        headerText.setText(TEXT_REFRESHING);
        setHeaderHeight(refreshHeight);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerText.getLayoutParams();
        // A drag shorter than the slop gives a negative height, which clamps to 0.
        params.height = Math.max(height, 0);
        headerText.setLayoutParams(params);
    }

    private boolean canPull() {
        // A running refresh blocks a second pull, and a listener is required.
        return headerEnabled && !refreshing && listener != null;
    }

    private boolean isListAtTop() {
        // An empty list counts as being at the top.
        if (listView.getChildCount() == 0) {
            return true;
        }
        // The top requires the header row to be first and its top not above the list padding,
        // meaning the list is not scrolled at all.
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true sends the rest of the gesture to onTouchEvent; upward drags,
                // small moves, or a scrolled list leave it with the ListView.
                if (canPull() && ev.getY() - downY > touchSlop && isListAtTop()) {
                    pulling = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Reached when no child took the down event; it is claimed only when a pull is
                // possible.
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!pulling && canPull() && ev.getY() - downY > touchSlop) {
                    pulling = true;
                }
                if (pulling) {
                    // Half the drag beyond the slop becomes the header height. Example: slop 16
                    // and refreshHeight 100 (50dp at density 2) with a 240px drag give (240 - 16)
                    // / 2 = 112, which is at least 100, so the release text shows.
                    int height = (int) ((ev.getY() - downY - touchSlop) / 2);
                    setHeaderHeight(height);
                    headerText.setText(height >= refreshHeight ? TEXT_RELEASE : TEXT_PULL);
                }
                // Every move is consumed, so nothing else scrolls during a pull.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // The decision uses the header height reached at the last move.
                    if (headerText.getLayoutParams().height >= refreshHeight) {
                        startRefresh();
                    } else {
                        // A short pull snaps back without calling onRefresh.
                        setHeaderHeight(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Callbacks for a pull-down refresh and for loading the next page.
     */
    public interface OnPullDownListener {
        void onRefresh();

        void onMore();
    }
}
