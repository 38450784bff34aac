/*
 * Plain JUnit checks, with no Robolectric runner, of the phone and verification code rules, the
 * generation labels derived from a birthday, and relative time formatting.
 */
package com.ixvilix.meu.lib_common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.fansonlib.utils.TimeUtils;

import org.junit.Test;

public class CheckAndDateUtilsTest {

    @Test
    public void loginAcceptsElevenDigitMobileAndSixDigitCode() {
        assertTrue(CheckUtils.isPhoneNum("13812345678"));
        // A number starting with 12 is rejected, and so is one of ten digits.
        assertFalse(CheckUtils.isPhoneNum("12812345678"));
        assertFalse(CheckUtils.isPhoneNum("1381234567"));
        assertTrue(CheckUtils.isVerifyCode("012345"));
        assertFalse(CheckUtils.isVerifyCode("12345"));
    }

    @Test
    public void birthdayGivesGenerationLabels() {
        // getAge gives the five-year generation label: 1997 gives "95" and 2003 gives "00".
        // getDecade gives the decade, so 1997 gives "90". An empty birthday gives "".
        assertEquals("95", DateUtils.getAge("1997-03-02"));
        assertEquals("90", DateUtils.getDecade("1997-03-02"));
        assertEquals("00", DateUtils.getAge("2003-01-01"));
        assertEquals("", DateUtils.getAge(""));
    }

    @Test
    public void likeTimeIsShownRelativeToNow() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtils.formatTime(now - 30 * 1000L));
        // Each offset carries one extra second so the elapsed time lies clearly past the unit
        // boundary, e.g. just over five minutes for "5分钟前".
        assertEquals("5分钟前", TimeUtils.formatTime(now - 5 * 60 * 1000L - 1000L));
        assertEquals("3小时前", TimeUtils.formatTime(now - 3 * 3600 * 1000L - 1000L));
        assertEquals("2天前", TimeUtils.formatTime(now - 2 * 86400 * 1000L - 1000L));
        // GregorianCalendar months start at 0, so this is 2 January 2020, far enough back to be
        // shown as a plain date.
        assertEquals("2020-01-02", TimeUtils.formatTime(new java.util.GregorianCalendar(2020, 0, 2, 12, 0).getTimeInMillis()));
    }
}
