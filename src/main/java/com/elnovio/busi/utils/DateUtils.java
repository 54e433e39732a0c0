/*
 * Formats the current default-time-zone date as yyyyMMdd and parses it into an eight-digit
 * Integer.
 */
package com.elnovio.busi.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {
    /**
     * 获取当前日期，yyyyMMdd格式的整数
     *
     * @return
     */
    public static Integer getCurrentHHMMSS() {
        return Integer.valueOf(new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()));
    }

}
