/*
 * Lets one list show several row layouts: the support object reports how many view types exist,
 * which type each position has and which layout to inflate for it, and getView builds the row with
 * that layout before calling convert.
 */
package com.dravevel.android.adapter.CommonAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * CommonAdapter whose rows use different layouts, chosen per item by a MultiItemTypeSupport
 * (e.g. the user's and the robot's chat bubbles).
 */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // The -1 layout is never inflated, because getView below always asks the support object
        // for the layout.
        super(context, datas, -1);
        this.mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getViewTypeCount() {
        return mMultiItemTypeSupport.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layoutId = mMultiItemTypeSupport.getLayoutId(position, getItem(position));
        // A recycled convertView comes from a row of the same view type, so types and layouts must
        // correspond one to one, or the holder would carry the wrong layout.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
