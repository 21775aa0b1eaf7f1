/*
 * Builds the block's rows only when init() runs. setView and setViewControl just store the layout
 * list and the filler, so both must be set before init. Calling init again discards the old rows
 * and inflates new ones. Each row is inflated against this layout without being attached, added in
 * list order, and then handed to the filler with its index.
 */
package com.dravevel.android.view.sortbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dravevel.android.view.sortbutton.Interface.ViewControl;

import java.util.List;

/**
 * A menu block built from layouts the host registers: init() inflates each layout in order,
 * stacks it in this vertical LinearLayout and hands it to the ViewControl to fill.
 */
public class SoreButton extends LinearLayout {

    private ViewControl viewControl;
    private List<Integer> layoutIds;

    public SoreButton(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SoreButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewControl(ViewControl viewControl) {
        this.viewControl = viewControl;
    }

    public SoreButton setView(List<Integer> layoutIds) {
        this.layoutIds = layoutIds;
        return this;
    }

    /**
     * Replaces the current pages with fresh ones from the registered layouts.
     */
    public void init() {
        removeAllViews();
        if (layoutIds == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < layoutIds.size(); i++) {
            // Passing this as the parent without attaching gives the row the LinearLayout params
            // from its XML; addView then attaches it exactly once.
            View view = inflater.inflate(layoutIds.get(i), this, false);
            addView(view);
            // With no ViewControl the rows are still shown, just left unfilled.
            if (viewControl != null) {
                viewControl.setView(view, i);
            }
        }
    }
}
