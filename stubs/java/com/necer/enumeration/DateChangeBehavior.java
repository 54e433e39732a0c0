// Stand-in for NCalendar 5.x (com.necer.enumeration.DateChangeBehavior): what moved the selected day.
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE
}
