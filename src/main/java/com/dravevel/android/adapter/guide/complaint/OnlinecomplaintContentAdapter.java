/*
 * Adds tap handling to the evidence grid: each cell starts AlbumActivity for result 1010 with its
 * position and flags, and the picked pictures come back to the hosting activity. The context has
 * to be an Activity, because it is cast in order to start for a result.
 */
package com.dravevel.android.adapter.guide.complaint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dravevel.android.ui.guide.strategy.AlbumActivity;

/**
 * Picture-picking grid of the complaint form: the picked paths and, last, an empty "+" cell.
 * A tap opens the album for result 1010 with ID = the cell's position and TAG_ADD = whether it is
 * the "+" cell (add there) or a picture (replace it with a single one).
 */
public class OnlinecomplaintContentAdapter extends ComplaintdetailAdapter {

    public OnlinecomplaintContentAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays
                // correct after items are inserted or removed above.
                int at = holder.getAdapterPosition();
                boolean add = TextUtils.isEmpty(list.get(at));
                Intent intent = new Intent(context, AlbumActivity.class);
                intent.putExtra("ID", at);
                intent.putExtra("TAG_ADD", add);
                intent.putExtra("TAG_ALBUM_SINGLE", !add);
                ((Activity) context).startActivityForResult(intent, 1010);
            }
        });
    }
}
