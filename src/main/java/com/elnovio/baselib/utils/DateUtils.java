package com.elnovio.baselib.utils;

import android.content.res.Resources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time formats of the lists and screens. Every time is in milliseconds since the epoch and is shown
 * in the default time zone; durations are in seconds.
 */
public class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 当前日期，yyyyMMdd格式的整数
     */
    public static Integer getCurrentHHMMSS() {
        return Integer.valueOf(format(currentTime(), "yyyyMMdd"));
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatYMD(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String formatYMDHM(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatYMDHMA(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatYYYYMM(long time) {
        return format(time, "yyyy年MM月");
    }

    public static String formatMD(long time) {
        return format(time, "MM-dd");
    }

    public static String formatMDC(long time) {
        return format(time, "MM月dd日");
    }

    public static String formatMDHM(long time) {
        return format(time, "MM-dd HH:mm");
    }

    public static String formatHM(long time) {
        return format(time, "HH:mm");
    }

    /**
     * "yyyy-MM-dd" and the like to milliseconds; text that does not match the pattern gives 0.
     */
    public static long date2TimeStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 月份，如 "3月"
     */
    public static String getMonthZh1(long time) {
        return calendar(time).get(Calendar.MONTH) + 1 + "月";
    }

    /**
     * 日期中的日，1..31
     */
    public static int getMonthDay1(long time) {
        return calendar(time).get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = calendar(time1);
        Calendar c2 = calendar(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long time) {
        return isSameDay(time, currentTime());
    }

    private static boolean isYesterday(long time) {
        return isSameDay(time + 24 * HOUR, currentTime());
    }

    private static boolean isThisYear(long time) {
        return calendar(time).get(Calendar.YEAR) == calendar(currentTime()).get(Calendar.YEAR);
    }

    /**
     * Chat time line: today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd HH:mm", else
     * "yyyy-MM-dd HH:mm".
     */
    public static String getDateByteTime(long time) {
        if (isToday(time)) {
            return formatHM(time);
        } else if (isYesterday(time)) {
            return "昨天 " + formatHM(time);
        } else if (isThisYear(time)) {
            return formatMDHM(time);
        }
        return formatYMDHM(time);
    }

    /**
     * Search result time: today "HH:mm", yesterday "昨天", this year "MM-dd", else "yyyy-MM-dd".
     */
    public static String getTimeRange(long time) {
        if (isToday(time)) {
            return formatHM(time);
        } else if (isYesterday(time)) {
            return "昨天";
        } else if (isThisYear(time)) {
            return formatMD(time);
        }
        return formatYMD(time);
    }

    /**
     * Moments and comments: "刚刚" within a minute, then minutes and hours ago for today, "昨天
     * HH:mm", then the date.
     */
    public static String getCommonTime(long time, Resources resources) {
        long diff = currentTime() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (isToday(time)) {
            return diff / HOUR + "小时前";
        } else if (isYesterday(time)) {
            return "昨天 " + formatHM(time);
        } else if (isThisYear(time)) {
            return formatMDHM(time);
        }
        return formatYMDHM(time);
    }

    /**
     * Seconds as "mm:ss", with hours in front ("h:mm:ss") from one hour on.
     */
    public static String formatDuration(int seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return formatDurationColon(seconds);
    }

    /**
     * Seconds as "mm:ss"; minutes go past 59 rather than roll into hours.
     */
    public static String formatDurationColon(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Seconds as "x小时x分x秒", leaving out leading zero units: 95 gives "1分35秒".
     */
    public static String secondToTime(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return h + "小时" + m + "分" + s + "秒";
        } else if (m > 0) {
            return m + "分" + s + "秒";
        }
        return s + "秒";
    }

    /**
     * Seconds as "HH:mm:ss": 95 gives "00:01:35".
     */
    public static String secondToTime1(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private static Calendar calendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }
}
