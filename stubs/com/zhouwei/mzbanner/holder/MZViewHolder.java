// Stand-in for the MZBannerView library (com.zhouwei.mzbanner), which no Maven registry serves.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner page.
 *
 * @param <T> the type of the page's data
 */
public interface MZViewHolder<T> {

    /** Makes the page view; called once per page. */
    View createView(Context context);

    /** Fills the page view made by createView with the data at position. */
    void onBind(Context context, int position, T data);
}
