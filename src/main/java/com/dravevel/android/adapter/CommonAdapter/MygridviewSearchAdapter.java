package com.dravevel.android.adapter.CommonAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * Grid of search keywords (history, hot sights, regions), one chip per string of the caller's list.
 */
public class MygridviewSearchAdapter extends BaseAdapter {

    private Context context;
    private List<String> data;

    public MygridviewSearchAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_keyword, parent, false);
        }
        TextView keyword = (TextView) convertView.findViewById(R.id.item_search_keyword);
        keyword.setText(data.get(position));
        return convertView;
    }
}
