/*
 * Gives adapter rows a reusable holder: the first time a row is needed it inflates the layout and
 * stores itself as the row's tag, and later calls find it through that tag. Child views are looked
 * up once per id and cached, and the setters return the holder so calls can be chained.
 */
package com.dravevel.android.adapter.CommonAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder for CommonAdapter: keeps the row view, caches its children by id and remembers the
 * position the row was last bound to.
 */
public class ViewHolder {

    /**
     * Keyed by view id and filled lazily by getView.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        // The layout is inflated with the parent for its layout params but not attached, because
        // the list adds the row itself.
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
    }

    /**
     * Returns the holder of a recycled row, or inflates layoutId into a new row.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // Every recycled row comes from this class, which is the only place that sets the tag cast
        // back here.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A recycled row now shows another item, so its position is updated before convert runs.
        holder.position = position;
        return holder;
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * Position in the adapter of the item this row shows.
     */
    public int getPosition() {
        return position;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // An id that is not found is stored as null and looked up again on the next call.
            views.put(viewId, view);
        }
        return (V) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    /**
     * Shows the view, or removes it from the layout (GONE).
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
