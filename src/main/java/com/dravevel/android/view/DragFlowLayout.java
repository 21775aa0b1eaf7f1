/*
 * Only the two constructors are declared, so all measuring, line wrapping and checking behaviour
 * comes unchanged from MyRadioGroup.
 */
package com.dravevel.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A layout that places its children left to right and wraps onto a new line when the next child
 * does not fit, like words in a paragraph: MyRadioGroup's flow, for children of any kind.
 */
public class DragFlowLayout extends MyRadioGroup {

    public DragFlowLayout(Context context) {
        super(context);
    }

    public DragFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
