/*
 * init turns the min and max dates into midnight Calendars, builds one first-of-month Calendar per
 * month in between and sets MonthAdapter, which binds a reused MonthView to each month. Taps on
 * day cells and selectDate both go through onDayPicked, which edits the shared selected list and
 * refreshes the adapter. MonthView reads that list to color each cell. init must run first,
 * because every pick before it is ignored.
 */
package com.dravevel.android.view.date;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A scrolling list of month grids for picking dates between init's min and max (both days
 * included). In SINGLE mode a tap selects one day. In RANGE mode the first tap picks the start, a
 * later day picks the end, and any other tap starts over; getSelectedDates then holds the start
 * and the end.
 */
public class CalendarPickerView extends ListView {

    public enum SelectionMode {
        SINGLE, RANGE
    }

    /**
     * Column headers start on Sunday, matching the Sunday-based offset in bind.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_SELECTED = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int COLOR_IN_RANGE = Color.rgb(0xBB, 0xDE, 0xFB);
    private static final int COLOR_TEXT = Color.rgb(0x33, 0x33, 0x33);
    private static final int COLOR_DISABLED = Color.rgb(0xBD, 0xBD, 0xBD);

    private final List<Calendar> months = new ArrayList<>();
    /**
     * Holds at most two days: the single pick, or a range start followed by a later end.
     */
    private final List<Calendar> selected = new ArrayList<>();
    private final MonthAdapter adapter = new MonthAdapter();
    private Calendar minDay;
    private Calendar maxDay;
    private SelectionMode mode = SelectionMode.SINGLE;

    public CalendarPickerView(Context context) {
        super(context);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the months from min to max and clears any selection; the mode goes back to SINGLE
     * unless the returned initializer sets another.
     */
    public FluentInitializer init(Date min, Date max) {
        minDay = dayOf(min);
        maxDay = dayOf(max);
        selected.clear();
        mode = SelectionMode.SINGLE;
        months.clear();
        // Example: a min on 20 January and a max on 5 March give 1 January, 1 February and 1
        // March; 1 April is after max and ends the loop.
        Calendar month = (Calendar) minDay.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(maxDay)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        setAdapter(adapter);
        return new FluentInitializer();
    }

    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        for (Calendar day : selected) {
            dates.add(day.getTime());
        }
        return dates;
    }

    /**
     * Selects the day as if it had been tapped. Days outside the init range are ignored.
     */
    public void selectDate(Date date) {
        onDayPicked(dayOf(date));
    }

    private void onDayPicked(Calendar day) {
        // Days outside minDay to maxDay are dropped; minDay is null only before init.
        if (minDay == null || day.before(minDay) || day.after(maxDay)) {
            return;
        }
        // In RANGE mode an end is accepted only while just a start is held and the day is strictly
        // later. A tap on the start itself, on an earlier day, or any tap after the end replaces
        // the selection with the tapped day. Example: with start 10, a tap on 8 makes 8 the start;
        // a tap on 12 then gives 8 to 12; a tap on 15 then makes 15 the new start.
        if (mode == SelectionMode.RANGE && selected.size() == 1 && day.after(selected.get(0))) {
            selected.add(day);
        } else {
            selected.clear();
            selected.add(day);
        }
        adapter.notifyDataSetChanged();
    }

    private static Calendar dayOf(Date date) {
        // Midnight in the default time zone, so days compare by date alone and Calendar.equals in
        // selectionState matches the same day built elsewhere.
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /**
     * Chained settings after init.
     */
    public class FluentInitializer {

        /**
         * Before inMode(RANGE), every call replaces the selection, because init has reset the mode
         * to SINGLE. To preselect a range, call inMode(RANGE) first, then withSelectedDate for the
         * start and then for the end.
         */
        public FluentInitializer withSelectedDate(Date date) {
            selectDate(date);
            return this;
        }

        public FluentInitializer inMode(SelectionMode selectionMode) {
            mode = selectionMode;
            // A range cannot keep more than its start from an earlier mode.
            if (selected.size() > 1) {
                List<Calendar> first = new ArrayList<>(Collections.singletonList(selected.get(0)));
                selected.clear();
                selected.addAll(first);
            }
            adapter.notifyDataSetChanged();
            return this;
        }
    }

    private class MonthAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled MonthView keeps its cells and listeners and is only rebound to the new
            // month.
            MonthView view = convertView instanceof MonthView ? (MonthView) convertView : new MonthView(getContext());
            view.bind(months.get(position));
            return view;
        }
    }

    /**
     * One month: a title, the week-day header and six rows of seven day cells.
     */
    private class MonthView extends LinearLayout {

        private final TextView title;
        private final TextView[] cells = new TextView[42];

        MonthView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            int padding = dp(8);
            setPadding(0, padding, 0, padding);
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(COLOR_TEXT);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setPadding(0, 0, 0, padding);
            addView(title);
            LinearLayout header = newRow();
            for (String weekDay : WEEK_DAYS) {
                TextView cell = newCell();
                cell.setText(weekDay);
                cell.setTextColor(COLOR_DISABLED);
                header.addView(cell);
            }
            for (int row = 0; row < 6; row++) {
                LinearLayout line = newRow();
                for (int col = 0; col < 7; col++) {
                    final TextView cell = newCell();
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag is the cell's day, set in bind. Cells outside the month have
                            // a null tag but are disabled, so this listener does not run for them.
                            onDayPicked((Calendar) v.getTag());
                        }
                    });
                    cells[row * 7 + col] = cell;
                    line.addView(cell);
                }
            }
        }

        void bind(Calendar month) {
            title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
            Calendar day = (Calendar) month.clone();
            // Columns start on Sunday, so a month whose first day is a Wednesday (DAY_OF_WEEK 4)
            // has offset 3 and puts day 1 in cell 3.
            int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int length = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < cells.length; i++) {
                TextView cell = cells[i];
                int dayOfMonth = i - offset + 1;
                if (dayOfMonth < 1 || dayOfMonth > length) {
                    cell.setText("");
                    cell.setTag(null);
                    cell.setEnabled(false);
                    cell.setBackgroundColor(Color.TRANSPARENT);
                    continue;
                }
                // day is reused for every date and cloned into cellDay, because the clone is kept
                // as the cell's tag.
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                Calendar cellDay = (Calendar) day.clone();
                // Days in the grid but outside min and max are shown gray and disabled;
                // onDayPicked checks the range again for selectDate.
                boolean selectable = !cellDay.before(minDay) && !cellDay.after(maxDay);
                cell.setText(String.valueOf(dayOfMonth));
                cell.setTag(cellDay);
                cell.setEnabled(selectable);
                int state = selectionState(cellDay);
                cell.setBackgroundColor(state == 2 ? COLOR_SELECTED : state == 1 ? COLOR_IN_RANGE : Color.TRANSPARENT);
                cell.setTextColor(state == 2 ? Color.WHITE : selectable ? COLOR_TEXT : COLOR_DISABLED);
            }
            // A sixth row that holds no day of this month is hidden.
            ((View) cells[35].getParent()).setVisibility(offset + length > 35 ? VISIBLE : GONE);
        }

        /**
         * 2 for a selected day, 1 for a day inside a selected range, 0 otherwise.
         */
        private int selectionState(Calendar day) {
            for (Calendar s : selected) {
                if (s.equals(day)) {
                    return 2;
                }
            }
            // Days strictly between the start and the end count as in range; the ends themselves
            // have already returned 2.
            if (selected.size() == 2 && day.after(selected.get(0)) && day.before(selected.get(1))) {
                return 1;
            }
            return 0;
        }

        private LinearLayout newRow() {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
            return row;
        }

        private TextView newCell() {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            cell.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            return cell;
        }

        private int dp(int value) {
            return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
