// Stand-in for NCalendar 5.x (com.necer.enumeration.CheckModel): how days get selected.
package com.necer.enumeration;

public enum CheckModel {
    /** One day is always selected; it starts on today and follows page changes. */
    SINGLE_DEFAULT_CHECKED
}
