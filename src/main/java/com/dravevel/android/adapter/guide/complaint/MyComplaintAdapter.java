package com.dravevel.android.adapter.guide.complaint;

import android.content.Context;

/**
 * Rows of "我的投诉", shown and opened like the public list's.
 */
public class MyComplaintAdapter extends ComplaintListAdapter {

    public MyComplaintAdapter(Context context) {
        super(context);
    }
}
