// Stand-in for NCalendar 5.x (com.necer.enumeration.CalendarState): one week or the whole month shown.
package com.necer.enumeration;

public enum CalendarState {
    WEEK, MONTH
}
