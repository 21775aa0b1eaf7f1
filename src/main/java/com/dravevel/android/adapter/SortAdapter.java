/*
 * Binds contacts, which arrive already ordered by their sort letter, into item_sort_contact rows.
 * Each row compares its letter with the row above to decide whether to show the letter header,
 * then sets the avatar and name. A tap opens FriendInfoActivity with the contact under "model".
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.entity.SortModel;
import com.dravevel.android.ui.mine.society.FriendInfoActivity;
import com.dravevel.common.hubei.R;

import java.util.List;

/**
 * The chat contacts in letter order: the letter heads the first contact of each letter, then
 * avatar and name; a row opens the contact's profile (FriendInfoActivity with "model").
 */
public class SortAdapter extends CommonAdapter<SortModel> {

    public SortAdapter(Context context, List<SortModel> list) {
        super(context, list, R.layout.item_sort_contact);
    }

    @Override
    public void convert(ViewHolder holder, final SortModel model) {
        int position = holder.getPosition();
        // The header shows at row 0 and wherever the letter differs from the previous item's; e.g.
        // letters A, A, B show headers at rows 0 and 2, which relies on the list being grouped by
        // letter.
        boolean first = position == 0 || !model.getSortLetters().equals(getItem(position - 1).getSortLetters());
        holder.setVisible(R.id.sort_letter, first).setText(R.id.sort_letter, model.getSortLetters())
                .setText(R.id.sort_name, model.getName());
        ImageView image = holder.getView(R.id.sort_image);
        // The default avatar is set explicitly so a recycled row does not keep the previous
        // contact's bitmap.
        if (model.getImage() == null) {
            image.setImageResource(R.mipmap.mine_head_default);
        } else {
            image.setImageBitmap(model.getImage());
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FriendInfoActivity.class);
                intent.putExtra("model", model);
                mContext.startActivity(intent);
            }
        });
    }
}
