/*
 * Wraps whatever adapter is set in a WrapAdapter that orders positions as headers first, then the
 * inner adapter's items, then footers. The header and footer views live in two lists on the outer
 * view, and the wrapper reads those lists on every call, so adding a view only needs a full
 * refresh of the wrapper. The inner adapter's change notifications come back through an observer
 * and are sent on with positions shifted by the header count. On a GridLayoutManager the wrapper
 * also replaces the span lookup so that fixed views fill the whole row.
 */
package com.dravevel.android.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that can show fixed header views above and footer views below the adapter's
 * items. The adapter given to setAdapter is wrapped, so its own positions stay 0-based and its
 * notify calls still reach the list.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * View-type bases for fixed views. A header's type is TYPE_HEADER plus its index in headViews,
     * and a footer's type is TYPE_FOOTER plus its index in footViews, so each fixed view has a
     * type of its own and its holder is never given to another position. The inner adapter's view
     * types must stay below TYPE_HEADER, because onCreateViewHolder sends any larger type to the
     * fixed lists.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    private final List<View> headViews = new ArrayList<>();
    private final List<View> footViews = new ArrayList<>();
    private WrapAdapter wrapAdapter;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeadView(View view) {
        // Before setAdapter there is no wrapper to notify; the view still shows up once an adapter
        // is wrapped, because the wrapper reads headViews live.
        headViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void addFootView(View view) {
        footViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Each call builds a new wrapper that registers its own observer on the given adapter;
        // null clears the list's adapter.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    /**
     * Puts the header and footer views around the inner adapter and shifts its notifications by
     * the number of headers.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter adapter) {
            this.inner = adapter;
            // The inner adapter reports 0-based positions, so range events are moved down by the
            // current header count: with 2 headers, an insert at inner position 0 is announced at
            // list position 2. A move is passed on as a full data change.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean isHeader(int position) {
            return position < headViews.size();
        }

        private boolean isFooter(int position) {
            return position >= headViews.size() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headViews.size() + inner.getItemCount() + footViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Example with 2 headers, 5 inner items and 1 footer (8 positions): positions 0 and 1
            // give types 100000 and 100001, positions 2 to 6 give the inner types of items 0 to 4,
            // and position 7 gives 200000 + 7 - 2 - 5 = 200000.
            if (isHeader(position)) {
                return TYPE_HEADER + position;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER + position - headViews.size() - inner.getItemCount();
            }
            return inner.getItemViewType(position - headViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Footers are checked first because every footer type is also at least TYPE_HEADER.
            if (viewType >= TYPE_FOOTER) {
                return new FixedHolder(footViews.get(viewType - TYPE_FOOTER));
            }
            if (viewType >= TYPE_HEADER) {
                return new FixedHolder(headViews.get(viewType - TYPE_HEADER));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Fixed views carry their own content, so only inner positions are bound, shifted back
            // to the inner adapter's 0-based index.
            if (!isHeader(position) && !isFooter(position)) {
                inner.onBindViewHolder(holder, position - headViews.size());
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                // The new lookup gives fixed views the full span count and passes inner positions,
                // shifted back by the header count, to the lookup that was set before.
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (isHeader(position) || isFooter(position)) {
                            return grid.getSpanCount();
                        }
                        return lookup.getSpanSize(position - headViews.size());
                    }
                });
            }
            inner.onAttachedToRecyclerView(recyclerView);
        }
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
            if (itemView.getLayoutParams() == null) {
                // Views inflated without a parent have no params; let them fill the row width.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
