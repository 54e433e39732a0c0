/*
 * Keeps a clock that can be aligned to the server. timeOffset starts as wall time minus time since
 * boot, so currentTime() first equals local wall time. Because the clock is built on
 * elapsedRealtime, it does not jump when the user changes the system clock, and reassigning
 * timeOffset shifts it as a whole. The class also formats timestamps and validates birthdays.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。currentTime() 为服务器时间（毫秒）：SystemClock.elapsedRealtime() 加 timeOffset；
 * 登录后 SdkManager.syncServerTime 按服务器时间重设 timeOffset，之前按本机时间。
 */
public class YDateUtils {

    public static long timeOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime();

    public static long currentTime() {
        return SystemClock.elapsedRealtime() + timeOffset;
    }

    public static String format(long timeMs, String pattern) {
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMs));
    }

    /**
     * 生日须为 yyyy-MM-dd 格式的有效日期
     */
    public static boolean isFormatBirth(String birth) {
        // The regex rejects forms the parser would accept, such as "2020-1-5". Non-lenient parsing
        // then rejects impossible dates that the regex lets through, such as "2021-02-30".
        if (TextUtils.isEmpty(birth) || !birth.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        sdf.setLenient(false);
        try {
            sdf.parse(birth);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
