/*
 * Checks how DateUtils labels list timestamps: today, yesterday or a full date, calendar-day
 * grouping, month and day parts, parsing, and duration strings. The helper at builds a fixed local
 * moment. daysAgo works relative to the current clock, so the today and yesterday cases hold on
 * any run date.
 */
package com.elnovio.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

/** 列表里的时间：聊天时间线、运单按日分组、时长。 */
public class DateUtilsTest {

    /**
     * clear() zeroes seconds and milliseconds, and set() takes a 0-based month, hence month - 1.
     * at(2024, 2, 29, 23, 50) is 29 February 2024 at 23:50 local time.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    /**
     * Current seconds and milliseconds are kept; only day, hour and minute move, which suffices
     * for minute-precision labels.
     */
    private static long daysAgo(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void chatTimeLineNamesTodayAndYesterdayAndElseTheDate() {
        assertEquals("09:05", DateUtils.getDateByteTime(daysAgo(0, 9, 5)));
        assertEquals("昨天 23:59", DateUtils.getDateByteTime(daysAgo(1, 23, 59)));
        assertEquals("2019-03-04 08:00", DateUtils.getDateByteTime(at(2019, 3, 4, 8, 0)));
        assertEquals("昨天", DateUtils.getTimeRange(daysAgo(1, 0, 0)));
        assertEquals("2019-03-04", DateUtils.getTimeRange(at(2019, 3, 4, 8, 0)));
    }

    @Test
    public void waybillGroupsByCalendarDayNotBy24Hours() {
        // 2024 is a leap year. 00:05 on 1 March is only fifteen minutes after 23:50 yet falls on
        // another calendar day.
        long lateEvening = at(2024, 2, 29, 23, 50);
        assertTrue(DateUtils.isSameDay(lateEvening, at(2024, 2, 29, 0, 10)));
        assertFalse(DateUtils.isSameDay(lateEvening, at(2024, 3, 1, 0, 5)));
        assertEquals("2月", DateUtils.getMonthZh1(lateEvening));
        assertEquals(29, DateUtils.getMonthDay1(lateEvening));
        assertEquals("2024-02-29 23:50", DateUtils.formatYMDHM(lateEvening));
        assertEquals(at(2024, 2, 29, 0, 0), DateUtils.date2TimeStamp("2024-02-29", "yyyy-MM-dd"));
        // A text that does not match the pattern must make date2TimeStamp return 0 rather than
        // throw.
        assertEquals(0, DateUtils.date2TimeStamp("29.02.2024", "yyyy-MM-dd"));
    }

    @Test
    public void durationsDropLeadingZeroUnitsOrPadToColumns() {
        assertEquals("1分35秒", DateUtils.secondToTime(95));
        // 7205 s is 2 h 0 min 5 s. The zero minutes are kept once a larger unit leads.
        assertEquals("2小时0分5秒", DateUtils.secondToTime(7205));
        assertEquals("00:01:35", DateUtils.secondToTime1(95));
        // 3665 s is 1 h 1 min 5 s. formatDurationColon folds the hour into 61 minutes, and
        // formatDuration keeps an unpadded hour field.
        assertEquals("61:05", DateUtils.formatDurationColon(3665));
        assertEquals("1:01:05", DateUtils.formatDuration(3665));
    }
}
