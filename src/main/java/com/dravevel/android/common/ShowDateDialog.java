/*
 * Shows a range calendar that lets the user pick a stay or trip span starting today, either as an
 * AlertDialog or as a bottom PopupWindow. Both entry points fill the same static fields (calendar,
 * the two buttons and the dialog or popup). The click listeners read those fields when clicked, so
 * they act on whichever picker was opened most recently. Confirming hands the selected dates to
 * dateCallBack.dateBack only when at least two are selected. The popup path also reports every
 * close through dismissWindow.
 */
package com.dravevel.android.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravevel.android.base.IApplication;
import com.dravevel.android.view.date.CalendarPickerView;
import com.dravevel.common.hubei.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShowDateDialog {

    private static AlertDialog dialog;

    private static CalendarPickerView calendar;

    private static Window window;

    private static TextView dateCancel, dateSure;

    private static PopupWindow popupWindow = null;

    private static View contentView = null;

    public static void showDateDialog(Context context, dateCallBack callBack) {
        // The dialog is built with each caller's context, so it belongs to the screen that shows it.
        dialog = new AlertDialog.Builder(context).create();
        // show() must come before setting the window content. Showing an AlertDialog installs its
        // own layout, which would replace a layout set earlier.
        dialog.show();

        window = dialog.getWindow();

        window.setContentView(R.layout.activity_choose_date);

        final Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        calendar = (CalendarPickerView) window.findViewById(R.id.calendar_view);

        final Date today = new Date();
        // The selectable range runs from today to the same day next year. Today starts selected, so
        // a later day tapped first ends the range.
        calendar.init(today, nextYear.getTime())
                .withSelectedDate(today)
                .inMode(CalendarPickerView.SelectionMode.RANGE);
        dateCancel = (TextView) window.findViewById(R.id.choose_date_cancel);
        dateSure = (TextView) window.findViewById(R.id.choose_date_sure);
        dateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the callback, so callers learn nothing
                // from a cancel on this path.
                dialog.dismiss();
            }
        });

        dateSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    List<Date> date = calendar.getSelectedDates();
                    Log.e("选择日期dialog---" + date.size());
                    // A range needs at least two selected dates. A single selected day keeps the
                    // picker open and shows a toast. With a null callBack, this button does nothing.
                    if (date.size() >= 2) {
                        callBack.dateBack(date);
                        dialog.dismiss();
                    } else {
                        ShowToast.showText("请选择日期");
                    }
                }
            }
        });

    }

    /**
     * desc:日历控件弹窗
     *
     * @param activity
     * @param contentLayout
     * @param beginTime
     * @param stopTime
     * @param callBack
     */
    public static void popupWindowDate(Activity activity, View contentLayout, Date beginTime, Date stopTime, dateCallBack callBack) {

        contentView = LayoutInflater.from(activity).inflate(R.layout.activity_choose_date, null, false);

        // The last argument makes the popup focusable, so it takes key input and closes on back.
        // The 450dp height is converted with IApplication.mActivity, not the activity passed in.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(IApplication.mActivity, 450f), true);
        // ColorDrawable(0) is fully transparent. Any background drawable lets the outside-touch
        // setting close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);//设置能否接听touch事件
        popupWindow.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
        Utils.windowBackGround(activity, 0.5f);
        //默认为后一年的同一天
        final Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        calendar = (CalendarPickerView) contentView.findViewById(R.id.calendar_view);
        //范围
        final Date today = new Date();
        //默认选中今天
        calendar.init(today, nextYear.getTime())
                .withSelectedDate(today);
        calendar.init(today, nextYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.RANGE);

        // Either bound may be null. Each non-null one is selected in turn, begin first, on top of
        // the range set up above.
        if (beginTime != null) {
            calendar.selectDate(beginTime);
        }
        if (stopTime != null) {
            calendar.selectDate(stopTime);
        }
        dateCancel = (TextView) contentView.findViewById(R.id.choose_date_cancel);
        dateSure = (TextView) contentView.findViewById(R.id.choose_date_sure);
        dateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        dateSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    List<Date> date = calendar.getSelectedDates();
                    Log.e("选择日期dialog---" + date.size());
                    // Same two-date rule as the dialog path. Here, dismissing also fires the
                    // dismiss listener below, so dismissWindow follows dateBack.
                    if (date.size() >= 2) {
                        callBack.dateBack(date);
                        popupWindow.dismiss();
                    } else {
                        ShowToast.showText("请选择日期");
                    }
                }
            }
        });

        // Runs on every close: cancel, confirm, an outside touch or back. Callers therefore get
        // dismissWindow even when no dates were returned.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (callBack != null) {
                    callBack.dismissWindow();
                }
            }
        });

    }

    /**
     * dateBack receives at least two selected dates. dismissWindow is called only from the popup
     * path, never from showDateDialog.
     */
    public interface dateCallBack {
        void dateBack(List<Date> date);

        void dismissWindow();
    }
}
