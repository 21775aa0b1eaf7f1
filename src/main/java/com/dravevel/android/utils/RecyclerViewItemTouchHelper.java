package com.dravevel.android.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.dravevel.android.adapter.guide.strategy.TravelsSortAdapter;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;

import java.util.List;

/**
 * Drag to reorder the items of a travel note: a long press picks an item up and moving it
 * over another puts it in that place. The title stays first: it is neither dragged nor passed.
 */
public class RecyclerViewItemTouchHelper extends ItemTouchHelper.Callback {

    private final TravelsSortAdapter adapter;

    public RecyclerViewItemTouchHelper(TravelsSortAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(adapter.get(viewHolder.getAdapterPosition()).isTitle ? 0 : drag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (adapter.get(to).isTitle) {
            return false;
        }
        List<TravelsContentBean> list = adapter.getList();
        list.add(to, list.remove(from));
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
