/*
 * Per-item layout and view type rules that MultiItemCommonAdapter consults while building rows.
 */
package com.dravevel.android.adapter.CommonAdapter;

/**
 * Tells MultiItemCommonAdapter which row layout and view type each item gets.
 */
public interface MultiItemTypeSupport<T> {

    int getLayoutId(int position, T item);

    /**
     * Must stay constant while the adapter is attached to a list.
     */
    int getViewTypeCount();

    /**
     * A value from 0 to getViewTypeCount() - 1; items of one type share one layout.
     */
    int getItemViewType(int position, T item);
}
