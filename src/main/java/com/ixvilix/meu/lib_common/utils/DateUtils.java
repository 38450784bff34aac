/*
 * Reads the year from the first four characters of a birthday and reduces its last two digits to a
 * 5-year or 10-year bucket. An unreadable year gives "".
 */
package com.ixvilix.meu.lib_common.utils;

/**
 * 由生日（yyyy-MM-dd）得出年代标签，如 1997 年生为 "95"（95后）
 */
public class DateUtils {

    /**
     * 出生年份按 5 年分段的后两位：1997 -> "95"，2003 -> "00"
     */
    public static String getAge(String birthday) {
        int year = year(birthday);
        return year < 0 ? "" : String.format("%02d", year % 100 / 5 * 5);
    }

    /**
     * 出生年份按 10 年分段的后两位：1997 -> "90"，2003 -> "00"
     */
    public static String getDecade(String birthday) {
        int year = year(birthday);
        return year < 0 ? "" : String.format("%02d", year % 100 / 10 * 10);
    }

    /**
     * Returns -1 for null, for strings shorter than 4 characters and for a non-numeric prefix, and
     * the callers turn that into "".
     */
    private static int year(String birthday) {
        if (birthday == null || birthday.length() < 4) {
            return -1;
        }
        try {
            return Integer.parseInt(birthday.substring(0, 4));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
