/*
 * Registers the route and provider tables of each module in MODULES by calling ARouter's private
 * LogisticsCenter.register(String) through reflection, once per generated class name, e.g.
 * ARouter$$Root$$app and ARouter$$Providers$$app.
 */
package com.briribex.zhifou.app;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * 登记编译期生成的路由表。ARouter 初始化时扫描 APK 的 dex 文件查找路由表，宿主没有 dex 文件，
 * 所以在初始化前按类名登记（与 ARouter 自动注册插件写入的调用相同）。
 */
final class RouteTables {
    private static final String[] MODULES = {"arouterapi", "app"};

    static void register() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : MODULES) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$" + module);
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$" + module);
            }
        } catch (ReflectiveOperationException e) {
            // Reflective and registration failures are rethrown unchecked, so the caller fails at
            // once.
            throw new IllegalStateException(e);
        }
    }

    private RouteTables() {
    }
}
