/*
 * Supplies CommonAdapter with the item_sort_button layout and binds each ButtonModel into that
 * layout in convert.
 */
package com.dravevel.android.view.sortbutton.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.view.sortbutton.model.ButtonModel;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * Grid adapter of the home menu: each cell shows a ButtonModel's icon above its name. Clicks are
 * left to the grid's item listener.
 */
public class SortButtonAdapter extends CommonAdapter<ButtonModel> {

    public SortButtonAdapter(Context context, List<ButtonModel> list) {
        super(context, list, R.layout.item_sort_button);
    }

    @Override
    public void convert(ViewHolder holder, ButtonModel model) {
        ImageView icon = holder.getView(R.id.sort_button_icon);
        // The icon is a boxed Integer, so this check keeps a null from being unboxed. A model
        // without an icon gets a cleared image, so a reused cell does not keep an earlier item's
        // icon.
        if (model.getDrawableIcon() != null) {
            icon.setImageResource(model.getDrawableIcon());
        } else {
            icon.setImageDrawable(null);
        }
        holder.setText(R.id.sort_button_name, model.getName());
    }
}
