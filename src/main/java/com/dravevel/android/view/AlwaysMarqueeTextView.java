package com.dravevel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A title text that scrolls a text too long for one line, focused or not.
 */
public class AlwaysMarqueeTextView extends TextView {

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
