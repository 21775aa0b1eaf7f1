/*
 * Adds nothing to ComplaintListAdapter: binding, tap handling and list editing are all inherited.
 */
package com.dravevel.android.adapter.guide.complaint;

import android.content.Context;

/**
 * Rows of a complaint search by phone or code, shown and opened like the public list's.
 */
public class ComplaintQueryResultAdapter extends ComplaintListAdapter {

    public ComplaintQueryResultAdapter(Context context) {
        super(context);
    }
}
