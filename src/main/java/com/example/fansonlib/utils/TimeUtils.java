/*
 * Turns a timestamp in milliseconds into a relative label in Chinese, measured against the current
 * system time.
 */
package com.example.fansonlib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示
 */
public class TimeUtils {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 把毫秒时间转成距现在的说法：刚刚、N分钟前、N小时前、N天前（7 天内），更早显示日期
     */
    public static String formatTime(long time) {
        long diff = System.currentTimeMillis() - time;
        // A time in the future gives a negative difference and also shows as just now.
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            // Counts whole units, truncated: 90 minutes ago is 5,400,000 ms, past the hour check,
            // so it shows one hour.
            return diff / HOUR + "小时前";
        }
        if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        // A difference of exactly 7 days or more shows the date, formatted in the device's default
        // time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
