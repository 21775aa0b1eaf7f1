/*
 * Shows one train's seat classes as rows with no icon. The seat name and price form the title, and
 * the remaining ticket count is the subtitle.
 */
package com.dravevel.android.adapter.guide.travelassistant.train;

import android.content.Context;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.adapter.guide.GuideRowHolder;
import com.dravevel.android.entity.guide.travels.TrainListBean;

/**
 * The seat classes of a train: name, price and tickets left.
 */
public class TrainDetailPriceAdapter extends RecyclerBaseAdapter<TrainListBean.Seat, GuideRowHolder> {

    public TrainDetailPriceAdapter(Context context) {
        super(context);
    }

    @Override
    public GuideRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(GuideRowHolder holder, int position) {
        TrainListBean.Seat seat = list.get(position);
        // The price gets a "¥" prefix and is otherwise left as is; for example, price 100 and num
        // 5 give "name  ¥100" over "余票 5".
        holder.bind(null, seat.getSeatName() + "  ¥" + seat.getPrice(), "余票 " + seat.getNum());
    }
}
