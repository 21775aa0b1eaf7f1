/*
 * Adapts complaints to text-only GuideRowHolder rows and is the base of the search and
 * my-complaint adapters, which add nothing to it. Each row shows the title and a line with the
 * code, the creation time and the status. A tap serializes the complaint with Gson into the
 * CONTENT extra of ComplaintdetailActivity.
 */
package com.dravevel.android.adapter.guide.complaint;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.adapter.guide.GuideRowHolder;
import com.dravevel.android.entity.guide.complaint.Complaint;
import com.dravevel.android.ui.guide.complaint.ComplaintdetailActivity;
import com.google.gson.Gson;

/**
 * Rows of the public complaint list: title, complaint code, time and whether it has been
 * handled. A tap opens the complaint's detail with the row as JSON in CONTENT.
 */
public class ComplaintListAdapter extends RecyclerBaseAdapter<Complaint.ComplaintBean, GuideRowHolder> {

    public ComplaintListAdapter(Context context) {
        super(context);
    }

    @Override
    public GuideRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(GuideRowHolder holder, int position) {
        final Complaint.ComplaintBean complaint = list.get(position);
        // Only the handled value "1" reads as 已处理; any other value, null included, shows 处理中.
        holder.bind(null, complaint.getTitle(), "投诉编码:" + complaint.getCodes() + "  " + complaint.getCreateTime()
                + "  " + ("1".equals(complaint.getHandled()) ? "已处理" : "处理中"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ComplaintdetailActivity.class);
                // The whole bean travels as one JSON string rather than field by field.
                intent.putExtra("CONTENT", new Gson().toJson(complaint));
                context.startActivity(intent);
            }
        });
    }
}
