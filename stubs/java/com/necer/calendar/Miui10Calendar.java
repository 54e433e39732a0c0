// Stand-in for NCalendar 5.x (com.necer.calendar.Miui10Calendar): day grid above the layout's own children; flinging it pages or folds it to one week.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;

import org.joda.time.LocalDate;

public class Miui10Calendar extends LinearLayout implements BaseCalendar.Callback {

    private final BaseCalendar calendar;
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private OnCalendarChangedListener changedListener;
    private OnCalendarStateChangedListener stateListener;
    private boolean initialized;

    public Miui10Calendar(Context context) {
        this(context, null);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        calendar = new BaseCalendar(context, this);
        addView(calendar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The mode is stored but never read; the grid always keeps exactly one selected day, as
     * SINGLE_DEFAULT_CHECKED does in NCalendar.
     */
    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
    }

    /** The first listener hears of today's default selection (INITIALIZE) once the calendar is shown. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        changedListener = listener;
        if (!initialized) {
            initialized = true;
            post(() -> onDateChanged(DateChangeBehavior.INITIALIZE));
        }
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        stateListener = listener;
    }

    public void toWeek() {
        calendar.setState(CalendarState.WEEK);
    }

    @Override
    public void onDateChanged(DateChangeBehavior behavior) {
        LocalDate date = calendar.getSelected();
        if (changedListener != null) {
            changedListener.onCalendarChange(calendar, date.getYear(), date.getMonthOfYear(), date, behavior);
        }
    }

    @Override
    public void onStateChanged(CalendarState state) {
        if (stateListener != null) stateListener.onCalendarStateChange(state);
    }
}
