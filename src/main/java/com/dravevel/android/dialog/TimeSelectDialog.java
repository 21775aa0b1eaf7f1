/*
 * Builds its layout entirely in code: a DatePicker above a row of two equal-width buttons. The
 * constructor is private, so dialogs come only from Builder.create(), which sets the listener
 * after the views are built. That order works because the confirm click reads the listener field
 * only when it is tapped.
 */
package com.dravevel.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog for picking a day: a date picker with cancel and confirm buttons. Confirm hands the
 * picked day to the listener and closes; cancel just closes.
 */
public class TimeSelectDialog extends Dialog {

    private final DatePicker datePicker;

    private OnTimeSelectListener listener;

    private TimeSelectDialog(Context context) {
        super(context);
        setTitle("选择日期");
        datePicker = new DatePicker(context);

        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dialog built without setListener has a null listener, and confirm then just
                // closes it.
                if (listener != null) {
                    listener.select(getDate());
                }
                dismiss();
            }
        });

        LinearLayout buttons = new LinearLayout(context);
        // Width 0 with weight 1 on both buttons splits the row evenly between them.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker);
        content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
    }

    /** The picked day, at the current time of day. */
    private Date getDate() {
        Calendar cal = Calendar.getInstance();
        // set(y, m, d) changes only those fields. DatePicker.getMonth() is 0-based, the same as
        // Calendar's month, so no +1 is needed.
        cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return cal.getTime();
    }

    /**
     * Called once per confirm tap with the picked day.
     */
    public interface OnTimeSelectListener {
        void select(Date date);
    }

    public static class Builder {

        private final Context context;

        private OnTimeSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(OnTimeSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public TimeSelectDialog create() {
            TimeSelectDialog dialog = new TimeSelectDialog(context);
            // The private field is reachable because Builder is nested in this class. Each
            // create() returns a new dialog carrying the listener set so far.
            dialog.listener = listener;
            return dialog;
        }
    }
}
