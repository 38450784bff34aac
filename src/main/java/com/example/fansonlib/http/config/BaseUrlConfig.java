/*
 * Holds the API base address: a value set in code, which the api.base_url system property
 * overrides whenever that property is set.
 */
package com.example.fansonlib.http.config;

/**
 * 接口基础地址；系统属性 api.base_url 可覆盖代码中的地址（运行与测试时指向本机的接口替身）
 */
public class BaseUrlConfig {
    public static final String BASE_URL_PROPERTY = "api.base_url";
    private static String baseUrl;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        // With neither the property nor a code value set, this returns null.
        return System.getProperty(BASE_URL_PROPERTY, baseUrl);
    }
}
