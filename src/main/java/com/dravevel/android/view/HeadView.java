/*
 * Inflates R.layout.view_head into itself and wires the back and menu clicks. The setters change
 * the title and the menu's text, icon, colour and visibility. The click handlers read the listener
 * fields at click time, so listeners can be set or replaced at any point after construction.
 */
package com.dravevel.android.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravevel.common.hubei.R;

/**
 * Title bar of the guide screens: a back button, the title and an optional text menu on the right.
 * Back finishes the activity unless an OnBackListener is set.
 */
public class HeadView extends RelativeLayout {

    private TextView title;
    private TextView menu;
    private OnBackListener backListener;
    private OnMenuListener menuListener;

    public HeadView(Context context) {
        // Delegates, so inflation and wiring happen in one constructor only.
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the layout's views become children of this view, which is what
        // lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_head, this, true);
        title = (TextView) findViewById(R.id.head_title);
        menu = (TextView) findViewById(R.id.head_menu);
        findViewById(R.id.head_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set back listener replaces the default completely, and the activity is then
                // not finished.
                if (backListener != null) {
                    backListener.onBack(v);
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a menu listener a menu click is ignored.
                if (menuListener != null) {
                    menuListener.onClickMenu(v);
                }
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * The menu starts hidden; a screen that has a menu calls setMenuShown(true) to show it.
     */
    public void setMenuShown(boolean shown) {
        // GONE rather than INVISIBLE, so a hidden menu takes no room in the bar.
        menu.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void setMenuText(String text) {
        menu.setText(text);
    }

    public void setMenuTextDrawableLeft(int resId) {
        // resId becomes the left icon; the zeros clear the other three positions, and passing 0 as
        // resId removes the icon.
        menu.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setMemuTextColor(int colorRes) {
        // Takes a colour resource id, not a colour value; it is resolved through the view's
        // resources.
        menu.setTextColor(getResources().getColor(colorRes));
    }

    public void setMenuListener(OnMenuListener listener) {
        this.menuListener = listener;
    }

    public void setBackListener(OnBackListener listener) {
        this.backListener = listener;
    }

    public interface OnMenuListener {
        void onClickMenu(View v);
    }

    public interface OnBackListener {
        void onBack(View view);
    }
}
