/*
 * Validates input with anchored regexes: a phone number is 1, then a digit from 3 to 9, then nine
 * more digits (11 in all); a verification code is exactly six digits. Null fails both.
 */
package com.ixvilix.meu.lib_common.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class CheckUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern VERIFY_CODE = Pattern.compile("^\\d{6}$");

    /**
     * 是否为 11 位手机号
     */
    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 是否为 6 位数字验证码
     */
    public static boolean isVerifyCode(String code) {
        return code != null && VERIFY_CODE.matcher(code).matches();
    }
}
