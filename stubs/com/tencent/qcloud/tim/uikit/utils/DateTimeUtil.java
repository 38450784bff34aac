package com.tencent.qcloud.tim.uikit.utils;

/**
 * Stand-in for TUIKit's time formatting: a voice length in seconds as 15" or 1'05".
 */
public class DateTimeUtil {
    public static String formatSeconds(long seconds) {
        if (seconds < 60) {
            return seconds + "\"";
        }
        return seconds / 60 + "'" + String.format("%02d", seconds % 60) + "\"";
    }
}
