// Stand-in for Chris Banes' Android-PullToRefresh (com.handmark.pulltorefresh.library), which no
// Maven registry serves.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A container around a scrolling view (the refreshable view, made by the subclass) that adds
 * pull to refresh: dragging on past the start of the content opens a header, dragging on past
 * the end opens a footer, and letting go once it is open far enough calls the listener's
 * onPullDownToRefresh or onPullUpToRefresh. The header or footer stays open, saying it is
 * loading, until onRefreshComplete.
 *
 * @param <T> the refreshable view's type
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls are allowed. */
    public enum Mode {
        DISABLED,
        /** Only from the start (pull down). */
        PULL_FROM_START,
        /** Only from the end (pull up). */
        PULL_FROM_END,
        BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** The direction the refreshable view scrolls in, and so the direction of a pull. */
    public enum Orientation {
        VERTICAL,
        HORIZONTAL
    }

    /** Told about pulls from either end. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Pulled this far (in dp, after friction), a release refreshes. */
    private static final int REFRESH_DISTANCE_DP = 64;
    /** The finger moves twice as far as the header opens. */
    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int refreshDistance;
    /**
     * Pulls from both ends are allowed until setMode is called, whereas the library starts in
     * PULL_FROM_START unless the layout sets ptrMode.
     */
    private Mode mode = Mode.BOTH;
    private OnRefreshListener2<T> onRefreshListener;
    private float downPos;
    /** The header (start) or footer (end) being pulled or refreshing; null when at rest. */
    private TextView pulling;
    private int openSize;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        // Nothing is read from attrs here apart from passing them on, so ptr attributes such as
        // ptrMode in layout XML have no effect, unlike the library, which reads them in its
        // constructor.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = Math.round(REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density);
        boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
        setOrientation(vertical ? VERTICAL : HORIZONTAL);
        header = edge(context);
        footer = edge(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(header, edgeParams());
        addView(refreshableView, vertical ? new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1)
                : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(footer, edgeParams());
    }

    /** Makes the scrolling view this container pulls; called once, from the constructor. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows the very start of its content. */
    protected abstract boolean isReadyForPullStart();

    /** True when the refreshable view shows the very end of its content. */
    protected abstract boolean isReadyForPullEnd();

    /** Called from the constructor, so it must not rely on the subclass's fields. */
    public abstract Orientation getPullToRefreshScrollDirection();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Closes the header or footer after a refresh, so the next pull can start. */
    public void onRefreshComplete() {
        refreshing = false;
        // The header or footer snaps shut at once, where the library scrolls it back smoothly.
        close();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos = position(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                return !refreshing && (pulling != null || startPull(position(event) - downPos));
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        float delta = position(event) - downPos;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos = position(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == null && !startPull(delta)) {
                    return true;
                }
                setOpen(pulling, Math.max(0, Math.round((pulling == header ? delta : -delta) / FRICTION)));
                pulling.setText(openSize >= refreshDistance ? releaseText() : pullText());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling != null && openSize >= refreshDistance
                        && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    refresh();
                } else {
                    close();
                }
                return true;
            default:
                return false;
        }
    }

    /** Starts a pull if the move went far enough the right way from a ready end. */
    private boolean startPull(float delta) {
        if (refreshing || pulling != null) {
            return false;
        }
        if (delta > touchSlop && mode.allowsStart() && isReadyForPullStart()) {
            pulling = header;
        } else if (delta < -touchSlop && mode.allowsEnd() && isReadyForPullEnd()) {
            pulling = footer;
        }
        return pulling != null;
    }

    private void refresh() {
        refreshing = true;
        setOpen(pulling, refreshDistance);
        // Labels are fixed Chinese text whatever the locale, while the library takes them from its
        // string resources.
        pulling.setText(pulling == header ? "正在刷新..." : "正在加载...");
        if (onRefreshListener != null) {
            if (pulling == header) {
                onRefreshListener.onPullDownToRefresh(this);
            } else {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    private void close() {
        setOpen(header, 0);
        setOpen(footer, 0);
        pulling = null;
    }

    private String pullText() {
        return pulling == header ? "下拉刷新" : "上拉加载更多";
    }

    private String releaseText() {
        return pulling == header ? "松开刷新" : "松开加载";
    }

    private float position(MotionEvent event) {
        return getOrientation() == VERTICAL ? event.getY() : event.getX();
    }

    private TextView edge(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private LayoutParams edgeParams() {
        return getOrientation() == VERTICAL ? new LayoutParams(LayoutParams.MATCH_PARENT, 0)
                : new LayoutParams(0, LayoutParams.MATCH_PARENT);
    }

    private void setOpen(TextView edge, int size) {
        openSize = size;
        LayoutParams params = (LayoutParams) edge.getLayoutParams();
        if (getOrientation() == VERTICAL) {
            params.height = size;
        } else {
            params.width = size;
        }
        edge.setLayoutParams(params);
    }
}
