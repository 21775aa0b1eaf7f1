/*
 * Renders global search results: each list item holds one GlobalSearchBean, whose category lists
 * are expanded into labelled rows inside a single LinearLayout. onBindViewHolder clears that
 * layout and then walks the categories in a fixed order: sourceType_8, sourceType_1, sourceType_2,
 * sourceType_3, activity, destination, type_news, video and picture. For each entry it inflates
 * one row, taking the text from getValue and the label from the static typeMap. Rows for
 * sourceType_8, both hotel types, activity and news open an HTML page through RequestHtmlData,
 * keyed by a Constant and the entry id; rows of the other categories get no click handler.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.android.common.Constant;
import com.dravevel.android.entity.GlobalSearchBean;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.common.hubei.R;

import java.util.HashMap;
import java.util.Map;

public class GlobalSearchAdapter extends RecyclerBaseAdapter<GlobalSearchBean, GlobalSearchAdapter.MyHolder> {
    /**
     * Maps a category key to the label shown beside each row. It is static, so every adapter
     * instance shares it, and it is filled once by the static block below. sourceType_1 and
     * sourceType_2 map to the same label, so both groups of hotel results read alike.
     */
    private static Map<String, String> typeMap = new HashMap<>();

    static {
        typeMap.put("sourceType_3", "旅行社");
        typeMap.put("sourceType_8", "美食");
        typeMap.put("sourceType_2", "酒店");
        typeMap.put("sourceType_1", "酒店");

        typeMap.put("activity", "游记攻略");
        typeMap.put("destination", "目的地");
        typeMap.put("picture", "图片");
        typeMap.put("type_news", "新闻");
        typeMap.put("video", "视频");

    }

    public GlobalSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the layout's own params are resolved
        // against the RecyclerView while RecyclerView itself does the attaching.
        View v = inflater.inflate(R.layout.adapter_global_search, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        GlobalSearchBean bean = list.get(position);
        // Holders are recycled, so rows added for a previously bound bean must go first; without
        // this, rows from earlier items would pile up under the current one.
        holder.ll_content.removeAllViews();
//        sourceType(3-旅行社) (8-美食) (2-住宿)(1-住宿)\n活动攻略 目的地 图片 新闻 视频
        for (final GlobalSearchBean.DataInfo info : bean.getSourceType_8()) {
            View v = inflater.inflate(R.layout.adapter_global_search_customer, null);
            TextView txt_value = (TextView) v.findViewById(R.id.txt_value);
            TextView txt_type = (TextView) v.findViewById(R.id.txt_type);
            txt_value.setText(getValue(info));
            txt_type.setText(typeMap.get("sourceType_8"));
            holder.ll_content.addView(v);
            // info is final, so each listener captures the entry of its own iteration. The click
            // passes the FOOD key and the entry id, leaves the four string arguments empty and
            // passes true as the last argument.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestHtmlData.hrefHtmlPage(Constant.FOOD, info.getId(), "", "", "", "", true);
                }
            });
        }

        // Rows from sourceType_1 and sourceType_2 both open the HOTEL page for the clicked id.
        for (final GlobalSearchBean.DataInfo info : bean.getSourceType_1()) {
            View v = inflater.inflate(R.layout.adapter_global_search_customer, null);
            TextView txt_value = (TextView) v.findViewById(R.id.txt_value);
            TextView txt_type = (TextView) v.findViewById(R.id.txt_type);
            txt_value.setText(getValue(info));
            txt_type.setText(typeMap.get("sourceType_1"));
            holder.ll_content.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestHtmlData.hrefHtmlPage(Constant.HOTEL, info.getId(), "", "", "", "", true);
                }
            });
        }

        for (final GlobalSearchBean.DataInfo info : bean.getSourceType_2()) {
            View v = inflater.inflate(R.layout.adapter_global_search_customer, null);
            TextView txt_value = (TextView) v.findViewById(R.id.txt_value);
            TextView txt_type = (TextView) v.findViewById(R.id.txt_type);
            txt_value.setText(getValue(info));
            txt_type.setText(typeMap.get("sourceType_2"));
            holder.ll_content.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestHtmlData.hrefHtmlPage(Constant.HOTEL, info.getId(), "", "", "", "", true);
                }
            });
        }

        // Rows from sourceType_3 only display text and a label: no listener is set, so a tap does
        // nothing.
        for (GlobalSearchBean.DataInfo info : bean.getSourceType_3()) {
            View v = inflater.inflate(R.layout.adapter_global_search_customer, null);
            TextView txt_value = (TextView) v.findViewById(R.id.txt_value);
            TextView txt_type = (TextView) v.findViewById(R.id.txt_type);
            txt_value.setText(getValue(info));
            txt_type.setText(typeMap.get("sourceType_3"));
            holder.ll_content.addView(v);
        }

        // Activity entries open the STRATEGY page for the clicked id.
        for (final GlobalSearchBean.DataInfo info : bean.getActivity()) {
            View v = inflater.inflate(R.layout.adapter_global_search_customer, null);
            TextView txt_value = (TextView) v.findViewById(R.id.txt_value);
            TextView txt_type = (TextView) v.findViewById(R.id.txt_type);
            txt_value.setText(getValue(info));
            txt_type.setText(typeMap.get("activity"));
            holder.ll_content.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestHtmlData.hrefHtmlPage(Constant.STRATEGY, info.getId(), "", "", "", "", true);
                }
            });
        }

        // Destination rows only display text and a label: no listener is set on them.
        for (GlobalSearchBean.DataInfo info : bean.getDestination()) {
            View v = inflater.inflate(R.layout.adapter_global_search_customer, null);
            TextView txt_value = (TextView) v.findViewById(R.id.txt_value);
            TextView txt_type = (TextView) v.findViewById(R.id.txt_type);
            txt_value.setText(getValue(info));
            txt_type.setText(typeMap.get("destination"));
            holder.ll_content.addView(v);
        }

        // News entries open the NEWS page for the clicked id.
        for (final GlobalSearchBean.DataInfo info : bean.getType_news()) {
            View v = inflater.inflate(R.layout.adapter_global_search_customer, null);
            TextView txt_value = (TextView) v.findViewById(R.id.txt_value);
            TextView txt_type = (TextView) v.findViewById(R.id.txt_type);
            txt_value.setText(getValue(info));
            txt_type.setText(typeMap.get("type_news"));
            holder.ll_content.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestHtmlData.hrefHtmlPage(Constant.NEWS, info.getId(), "", "", "", "", true);
                }
            });
        }

        // Video rows, and the picture rows that follow, only display text and a label: no listener
        // is set on them.
        for (GlobalSearchBean.DataInfo info : bean.getVideo()) {
            View v = inflater.inflate(R.layout.adapter_global_search_customer, null);
            TextView txt_value = (TextView) v.findViewById(R.id.txt_value);
            TextView txt_type = (TextView) v.findViewById(R.id.txt_type);
            txt_value.setText(getValue(info));
            txt_type.setText(typeMap.get("video"));
            holder.ll_content.addView(v);
        }

        for (GlobalSearchBean.DataInfo info : bean.getPicture()) {
            View v = inflater.inflate(R.layout.adapter_global_search_customer, null);
            TextView txt_value = (TextView) v.findViewById(R.id.txt_value);
            TextView txt_type = (TextView) v.findViewById(R.id.txt_type);
            txt_value.setText(getValue(info));
            txt_type.setText(typeMap.get("picture"));
            holder.ll_content.addView(v);
        }
    }

    /**
     * Returns the first non-empty value among name, channelName, regionName and title, so one row
     * layout can show entries of any category, whichever field the server filled in.
     * TextUtils.isEmpty treats null as empty. For example, an entry with an empty name and
     * channelName "A" shows "A". If all four are empty, the result is "", which leaves a row with
     * only its category label.
     */
    public String getValue(GlobalSearchBean.DataInfo bean) {
        return !TextUtils.isEmpty(bean.getName()) ? bean.getName() :
            !TextUtils.isEmpty(bean.getChannelName()) ? bean.getChannelName() :
                !TextUtils.isEmpty(bean.getRegionName()) ? bean.getRegionName() :
                    !TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "";
    }

    /**
     * The holder is a non-static inner class that caches only the row container. The rows
     * themselves are rebuilt on every bind rather than kept here.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_content;
        public MyHolder(View itemView) {
            super(itemView);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
        }
    }
}
