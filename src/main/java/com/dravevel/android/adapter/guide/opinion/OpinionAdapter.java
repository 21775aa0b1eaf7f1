/*
 * Reuses the complaint form's picking grid for the opinion form and adds a count of the real
 * pictures.
 */
package com.dravevel.android.adapter.guide.opinion;

import android.content.Context;
import android.text.TextUtils;

import com.dravevel.android.adapter.guide.complaint.OnlinecomplaintContentAdapter;

/**
 * Picture-picking grid of the opinion form, the same as the complaint form's.
 */
public class OpinionAdapter extends OnlinecomplaintContentAdapter {

    public OpinionAdapter(Context context) {
        super(context);
    }

    /** The number of pictures picked, the "+" cell not counted. */
    public int hasDataCount() {
        int count = 0;
        for (String path : list) {
            // Empty entries are "+" cells and are not counted; e.g. [a, b, ""] gives 2, and an
            // empty list gives 0.
            if (!TextUtils.isEmpty(path)) {
                count++;
            }
        }
        return count;
    }
}
