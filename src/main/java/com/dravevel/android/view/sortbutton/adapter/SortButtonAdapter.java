package com.dravevel.android.view.sortbutton.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.android.view.sortbutton.model.ButtonModel;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * Grid adapter of the home menu: each cell shows a ButtonModel's icon above its name. Clicks are
 * left to the grid's item listener.
 */
public class SortButtonAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<ButtonModel> list;

    public SortButtonAdapter(Context context, List<ButtonModel> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ButtonModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sort_button, parent, false);
        }
        ButtonModel model = list.get(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.sort_button_icon);
        TextView name = (TextView) convertView.findViewById(R.id.sort_button_name);
        if (model.getDrawableIcon() != null) {
            icon.setImageResource(model.getDrawableIcon());
        } else {
            icon.setImageDrawable(null);
        }
        name.setText(model.getName());
        return convertView;
    }
}
