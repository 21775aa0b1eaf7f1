/*
 * Shows picked pictures the way ComplaintdetailAdapter does, but filters out empty paths as they
 * are added.
 */
package com.dravevel.android.adapter.guide.complaint;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * Pictures on the complaint's confirm screen: the form's picked paths without its empty
 * "+" cell, so that getList() holds just the files to upload.
 */
public class ComplaintSubmitlAdapter extends ComplaintdetailAdapter {

    public ComplaintSubmitlAdapter(Context context) {
        super(context);
    }

    @Override
    public void addAll(List<? extends String> items) {
        if (items == null) {
            return;
        }
        for (String path : items) {
            // Empty entries are the picking grid's "+" cell, so skipping them keeps getList free
            // of non-file items; only addAll filters, while add and set are inherited unchanged.
            if (!TextUtils.isEmpty(path)) {
                list.add(path);
            }
        }
        notifyDataSetChanged();
    }
}
