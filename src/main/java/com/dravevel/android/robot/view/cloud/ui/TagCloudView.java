/*
 * Lays out one TextView per question inside the DragFlowLayout, styling each by its index, and
 * forwards taps as positions. setTags rebuilds the whole set, so the view keeps no word state
 * beyond its children and the one click listener.
 */
package com.dravevel.android.robot.view.cloud.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.view.DragFlowLayout;

import java.util.List;

/**
 * The robot's question cloud: the questions of the picked tag shown as words of varying size and
 * colour, wrapped over lines. Tapping one reports its position to the OnTagClickListener.
 */
public class TagCloudView extends DragFlowLayout {

    /**
     * Colours and sizes are picked by index modulo their lengths, so the sixth word (i = 5) gets
     * COLORS[0] and 14sp again.
     */
    private static final int[] COLORS = {
            Color.rgb(0x1E, 0x88, 0xE5), Color.rgb(0x43, 0xA0, 0x47), Color.rgb(0xFB, 0x8C, 0x00),
            Color.rgb(0x8E, 0x24, 0xAA), Color.rgb(0xE5, 0x39, 0x35)};
    private static final int[] SIZES_SP = {14, 17, 15, 19, 16};

    private OnTagClickListener onTagClickListener;

    public TagCloudView(Context context) {
        super(context);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /**
     * Replaces the words shown with the given texts, in order.
     */
    public void setTags(List<String> tags) {
        removeAllViews();
        // 8dp turned into pixels; at a density of 2.0 this is 16 pixels on every side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tags.size(); i++) {
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            tag.setTextColor(COLORS[i % COLORS.length]);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZES_SP[i % SIZES_SP.length]);
            tag.setPadding(padding, padding, padding, padding);
            // Copied to a final local so each click handler keeps its own index.
            final int position = i;
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before a listener is set are ignored; the field is read at tap time, so
                    // a later setOnTagClickListener also applies to words already shown.
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(position);
                    }
                }
            });
            addView(tag, new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
