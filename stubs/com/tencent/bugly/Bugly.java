package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for the Bugly crash-report SDK (not rebuilt here): it takes the app's settings and
 * reports nothing.
 */
public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }
}
