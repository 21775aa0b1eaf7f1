/*
 * While the field is unfocused, has no text and has a hint, onDraw hands the canvas to
 * CenterDrawableTextView.centerContent with the hint, which shifts the canvas so the compound
 * drawable and hint sit centred together; in every other state the EditText draws with no shift.
 */
package com.dravevel.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A search box that, while empty and unfocused, shows its drawable and hint centred together.
 * Once it has focus or text it draws like a plain EditText.
 */
public class CenterDrawableEdittext extends EditText {

    public CenterDrawableEdittext(Context context) {
        super(context);
    }

    public CenterDrawableEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterDrawableEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The check runs on every draw, so gaining focus or typing one character makes the next
        // draw skip the shift.
        if (!isFocused() && TextUtils.isEmpty(getText()) && getHint() != null) {
            CenterDrawableTextView.centerContent(this, canvas, getHint());
        }
        // The translation must come before super.onDraw, because only drawing done after it is
        // moved.
        super.onDraw(canvas);
    }
}
