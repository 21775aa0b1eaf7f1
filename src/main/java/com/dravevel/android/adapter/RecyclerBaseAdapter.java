/*
 * Holds the item list behind the RecyclerView adapters; every edit method changes the list and
 * then fires a notify call so the view redraws. Subclasses read list directly in onBindViewHolder
 * and use inflater to create their rows. getList returns the live list, so changes made through it
 * are not shown until an edit method or a notify call runs.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the RecyclerView adapters: holds the item list and the inflater, and edits the list
 * with the matching notify call. Subclasses create and bind their own holders.
 */
public abstract class RecyclerBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Starts empty and is never reassigned, so getItemCount is 0 until the first add.
     */
    protected List<T> list = new ArrayList<>();

    public RecyclerBaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<T> getList() {
        return list;
    }

    public T get(int position) {
        return list.get(position);
    }

    /**
     * Appends the items after the current ones; a null list adds nothing.
     */
    public void addAll(List<? extends T> items) {
        if (items == null) {
            return;
        }
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void add(T item) {
        list.add(item);
        notifyDataSetChanged();
    }

    /**
     * Inserts the item at index, moving the items from there one place down.
     */
    public void add(T item, int index) {
        list.add(index, item);
        notifyDataSetChanged();
    }

    /**
     * Replaces the item at index.
     */
    public void set(T item, int index) {
        list.set(index, item);
        // Only set uses a single-item notify, because the positions of all other items stay the
        // same.
        notifyItemChanged(index);
    }

    public void delete(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
