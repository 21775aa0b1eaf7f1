/*
 * Base adapter for lists whose rows share one layout: getView gets a recycled or new row through
 * ViewHolder.get, then hands the row and its item to the subclass's convert.
 */
package com.dravevel.android.adapter.CommonAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over the caller's own list, one row layout for every item. Callers
 * change that list and call notifyDataSetChanged; each row is filled by convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * This is the caller's list itself, so size and items are read live on every call.
     */
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        // convert must set every view it touches on every call, because a recycled row still shows
        // the previous item's values.
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * Fills one row with the item's data.
     */
    public abstract void convert(ViewHolder holder, T item);
}
