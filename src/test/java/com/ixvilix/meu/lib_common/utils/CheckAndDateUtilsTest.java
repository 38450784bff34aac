package com.ixvilix.meu.lib_common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CheckAndDateUtilsTest {

    @Test
    public void loginAcceptsElevenDigitMobileAndSixDigitCode() {
        assertTrue(CheckUtils.isPhoneNum("13812345678"));
        assertFalse(CheckUtils.isPhoneNum("12812345678"));
        assertFalse(CheckUtils.isPhoneNum("1381234567"));
        assertTrue(CheckUtils.isVerifyCode("012345"));
        assertFalse(CheckUtils.isVerifyCode("12345"));
    }

    @Test
    public void birthdayGivesGenerationLabels() {
        assertEquals("95", DateUtils.getAge("1997-03-02"));
        assertEquals("90", DateUtils.getDecade("1997-03-02"));
        assertEquals("00", DateUtils.getAge("2003-01-01"));
        assertEquals("", DateUtils.getAge(""));
    }
}
