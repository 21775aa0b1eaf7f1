/*
 * Builds rows of text-only filter RadioButtons from "label,value" strings. Each call clears and
 * refills the group. A color state list gives the checked or selected option the title color, and
 * each button's tag holds its value for the group's listener to read.
 */
package com.dravevel.android.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dravevel.common.hubei.R;

/**
 * Builds filter choices into a RadioGroup.
 */
public class UIUtils {

    /**
     * Fills the group with one button per option. An option is "label,value" (the part before the
     * first comma is shown, the part after it is the button's tag, the value sent to the server);
     * an option without a comma uses its text for both. The option whose value equals selected is
     * marked as the current one. It is marked as selected, not checked, so building the group does
     * not call the group's OnCheckedChangeListener; tapping any option, the current one too, does.
     *
     * @param orientation the group's orientation, LinearLayout.HORIZONTAL (0) or VERTICAL (1)
     */
    public static void addFilters(Context context, RadioGroup group, String[] options, String selected, int orientation) {
        // Clearing first lets the group be rebuilt when the options change, without leaving
        // duplicate buttons.
        group.removeAllViews();
        group.setOrientation(orientation);
        // States are matched in order: checked, then selected, then the empty catch-all. So the
        // current option and a tapped option both get title_bg, and all the others get text_main.
        int[][] states = {{android.R.attr.state_checked}, {android.R.attr.state_selected}, {}};
        int current = ContextCompat.getColor(context, R.color.title_bg);
        ColorStateList textColors = new ColorStateList(states,
                new int[]{current, current, ContextCompat.getColor(context, R.color.text_main)});
        // 12dp is converted to pixels and applied on all four sides.
        int padding = Utils.dip2px(context, 12);
        // In a vertical group each option spans the full width, and in a horizontal group each
        // option is only as wide as its text.
        int width = orientation == LinearLayout.VERTICAL
                ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        for (String option : options) {
            // Only the first comma splits the option; for example, "Week,7,d" gives label "Week"
            // and value "7,d".
            int comma = option.indexOf(',');
            String label = comma < 0 ? option : option.substring(0, comma);
            String value = comma < 0 ? option : option.substring(comma + 1);

            RadioButton button = new RadioButton(context);
            // Each button needs a unique id, because RadioGroup tracks the checked button by its
            // id.
            button.setId(View.generateViewId());
            // Removing the button drawable hides the radio circle, so only the text shows.
            button.setButtonDrawable(null);
            button.setPadding(padding, padding, padding, padding);
            button.setTextColor(textColors);
            button.setText(label.trim());
            button.setTag(value.trim());
            // The comparison uses the trimmed value, so "Week, 7" matches selected "7"; a null
            // selected marks no option.
            button.setSelected(value.trim().equals(selected));
            group.addView(button, new RadioGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
