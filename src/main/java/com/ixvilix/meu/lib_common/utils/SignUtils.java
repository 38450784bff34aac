/*
 * Signs request parameters. The parameters except token are sorted by name and joined as
 * name=value&, the app key is appended as key=..., and the lowercase hex MD5 of the UTF-8 text is
 * returned. Example: {b=2, a=1, token=t} is signed as "a=1&b=2&key=" followed by the key.
 */
package com.ixvilix.meu.lib_common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：除 token 外的参数按名排序，拼成 name=value&...&key=应用密钥，取 MD5（小写十六进制）
 */
public class SignUtils {
    private static final String APP_KEY = "meu-app-key";

    public static String sign(Map<String, Object> params) {
        // TreeMap orders the names by natural String order, so the signature doesn't depend on the
        // caller's map order.
        TreeMap<String, Object> sorted = new TreeMap<>(params);
        sorted.remove("token");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            // null is sent as "" (HttpClient), so it is signed as ""
            text.append(entry.getKey()).append('=')
                    .append(entry.getValue() == null ? "" : entry.getValue()).append('&');
        }
        text.append("key=").append(APP_KEY);
        return md5(text.toString());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Each digest byte becomes two lowercase hex digits, giving 32 characters for the
                // 16-byte MD5.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
