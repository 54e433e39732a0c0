// Stand-in for NCalendar 5.x (com.necer.calendar.BaseCalendar): the grid of days (one week or a whole month) with the selected day.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * A LinearLayout of day TextViews that is rebuilt on each change, with no paging animation; the
 * NCalendar BaseCalendar is an abstract ViewPager of month or week pages.
 */
public class BaseCalendar extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF4385FF;

    /** Told when the selected day or the state changes. */
    interface Callback {
        void onDateChanged(DateChangeBehavior behavior);

        void onStateChanged(CalendarState state);
    }

    private final Callback callback;
    private final GestureDetector gestures;
    private LocalDate selected = new LocalDate();
    private CalendarState state = CalendarState.MONTH;

    BaseCalendar(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        setOrientation(VERTICAL);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy)) {
                    page(vx < 0 ? 1 : -1);
                } else {
                    setState(vy > 0 ? CalendarState.MONTH : CalendarState.WEEK);
                }
                return true;
            }
        });
        render();
    }

    LocalDate getSelected() {
        return selected;
    }

    void setState(CalendarState newState) {
        if (state == newState) return;
        state = newState;
        render();
        callback.onStateChanged(state);
    }

    /** Next (1) or previous (-1) week or month; the selection moves along. */
    void page(int direction) {
        selected = state == CalendarState.WEEK ? selected.plusWeeks(direction) : selected.plusMonths(direction);
        render();
        callback.onDateChanged(DateChangeBehavior.PAGE);
    }

    private void select(LocalDate date) {
        selected = date;
        render();
        callback.onDateChanged(DateChangeBehavior.CLICK);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    /** Rows start on Sunday: the selected day's week, or the six weeks around its month. */
    private void render() {
        removeAllViews();
        LocalDate first = state == CalendarState.WEEK ? selected : selected.withDayOfMonth(1);
        first = first.minusDays(first.getDayOfWeek() % 7);
        int rows = state == CalendarState.WEEK ? 1 : 6;
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int c = 0; c < 7; c++) {
                row.addView(dayView(first.plusDays(r * 7 + c)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView dayView(final LocalDate date) {
        TextView day = new TextView(getContext());
        day.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        day.setPadding(0, padding, 0, padding);
        day.setText(String.valueOf(date.getDayOfMonth()));
        boolean otherMonth = state == CalendarState.MONTH && date.getMonthOfYear() != selected.getMonthOfYear();
        if (date.equals(selected)) {
            day.setBackgroundColor(SELECTED_COLOR);
            day.setTextColor(Color.WHITE);
        } else {
            day.setTextColor(otherMonth ? Color.LTGRAY : Color.DKGRAY);
        }
        day.setOnClickListener(v -> select(date));
        return day;
    }
}
